/*
 * Fills six injected fields of an MpmPaymentActivity. The injector is built once from six
 * providers, through create or the constructor, and injectMembers is then called per activity
 * instance. That method resolves each provider and writes the value through a static inject method
 * that sets exactly one field, so code holding an already-resolved value can set a single field
 * without these providers.
 */
package com.pririnor.welritec.payments.mpm.ui;

import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory;
import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastHost;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import app.telretro.ActivityCallback;
import app.telretro.SecurityChecker;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MpmPaymentActivityMembersInjector implements MembersInjector<MpmPaymentActivity> {
  public final Provider<ViewModelFactory> viewModelFactory;

  public final Provider<WelriTecApiPhase> apiPhase;

  /**
   * Named after the activity's field rather than its type, this supplies an AppLinkIntentFactory.
   * Likewise, mpmLockContract supplies a SecurityChecker and mpmInstallContract supplies an
   * ActivityCallback.
   */
  public final Provider<AppLinkIntentFactory> nPayWebViewActivityContract;

  public final Provider<SecurityChecker> mpmLockContract;

  public final Provider<ActivityCallback> mpmInstallContract;

  public final Provider<MpmStackableToastHost> stackableToastHost;

  /**
   * Only stores the providers and resolves none of them. A null provider therefore goes unnoticed
   * until injectMembers calls get() on it and throws a NullPointerException.
   */
  public MpmPaymentActivityMembersInjector(Provider<ViewModelFactory> viewModelFactory,
      Provider<WelriTecApiPhase> apiPhase,
      Provider<AppLinkIntentFactory> nPayWebViewActivityContract,
      Provider<SecurityChecker> mpmLockContract,
      Provider<ActivityCallback> mpmInstallContract,
      Provider<MpmStackableToastHost> stackableToastHost) {
    this.viewModelFactory = viewModelFactory;
    this.apiPhase = apiPhase;
    this.nPayWebViewActivityContract = nPayWebViewActivityContract;
    this.mpmLockContract = mpmLockContract;
    this.mpmInstallContract = mpmInstallContract;
    this.stackableToastHost = stackableToastHost;
  }

  /**
   * All six parameters are Provider types with distinct type arguments, so passing them in the
   * wrong order fails to compile rather than injecting a wrong value.
   */
  public static MembersInjector<MpmPaymentActivity> create(
      Provider<ViewModelFactory> viewModelFactory, Provider<WelriTecApiPhase> apiPhase,
      Provider<AppLinkIntentFactory> nPayWebViewActivityContract,
      Provider<SecurityChecker> mpmLockContract, Provider<ActivityCallback> mpmInstallContract,
      Provider<MpmStackableToastHost> stackableToastHost) {
    return new MpmPaymentActivityMembersInjector(viewModelFactory, apiPhase, nPayWebViewActivityContract, mpmLockContract, mpmInstallContract, stackableToastHost);
  }

  /**
   * Assigns the field directly, which needs MpmPaymentActivity.apiPhase to be visible from this
   * package. Making it private or renaming it breaks this line, and the annotation's string must
   * name the same field; the same holds for each inject method below.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity.apiPhase")
  public static void injectApiPhase(MpmPaymentActivity instance, WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity.mpmInstallContract")
  public static void injectMpmInstallContract(MpmPaymentActivity instance,
      ActivityCallback mpmInstallContract) {
    instance.mpmInstallContract = mpmInstallContract;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity.mpmLockContract")
  public static void injectMpmLockContract(MpmPaymentActivity instance,
      SecurityChecker mpmLockContract) {
    instance.mpmLockContract = mpmLockContract;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity.nPayWebViewActivityContract")
  public static void injectNPayWebViewActivityContract(MpmPaymentActivity instance,
      AppLinkIntentFactory nPayWebViewActivityContract) {
    instance.nPayWebViewActivityContract = nPayWebViewActivityContract;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity.stackableToastHost")
  public static void injectStackableToastHost(MpmPaymentActivity instance,
      MpmStackableToastHost stackableToastHost) {
    instance.stackableToastHost = stackableToastHost;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity.viewModelFactory")
  public static void injectViewModelFactory(MpmPaymentActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Calls get() on each provider exactly once per activity, in constructor-parameter order.
   * Nothing here caches, so whether two activities receive the same object depends on how each
   * provider was bound.
   */
  @Override
  public void injectMembers(MpmPaymentActivity instance) {
    injectViewModelFactory(instance, viewModelFactory.get());
    injectApiPhase(instance, apiPhase.get());
    injectNPayWebViewActivityContract(instance, nPayWebViewActivityContract.get());
    injectMpmLockContract(instance, mpmLockContract.get());
    injectMpmInstallContract(instance, mpmInstallContract.get());
    // If any earlier get() throws, the fields after it stay unwritten while those before keep
    // their new values, so a failed injection can leave the activity partly filled.
    injectStackableToastHost(instance, stackableToastHost.get());
  }
}
