package com.pririnor.welritec.payments.mpm.ui;

import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory;
import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastHost;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import app.telretro.ActivityCallback;
import app.telretro.SecurityChecker;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import dk0.g_2;

import dn0.c_2;

/**
 * Fills six fields of MpmPaymentActivity by plain assignment, so those fields must stay reachable
 * from this package. The activity must already exist, since nothing here creates it.
 */
@e_2
@v_2
public final class MpmPaymentActivityMembersInjector implements g_2<MpmPaymentActivity> {
  public final c_2<ViewModelFactory> viewModelFactory;

  public final c_2<WelriTecApiPhase> apiPhase;

  public final c_2<AppLinkIntentFactory> nPayWebViewActivityContract;

  public final c_2<SecurityChecker> mpmLockContract;

  public final c_2<ActivityCallback> mpmInstallContract;

  public final c_2<MpmStackableToastHost> stackableToastHost;

  public MpmPaymentActivityMembersInjector(c_2<ViewModelFactory> viewModelFactory,
      c_2<WelriTecApiPhase> apiPhase,
      c_2<AppLinkIntentFactory> nPayWebViewActivityContract,
      c_2<SecurityChecker> mpmLockContract,
      c_2<ActivityCallback> mpmInstallContract,
      c_2<MpmStackableToastHost> stackableToastHost) {
    this.viewModelFactory = viewModelFactory;
    this.apiPhase = apiPhase;
    this.nPayWebViewActivityContract = nPayWebViewActivityContract;
    this.mpmLockContract = mpmLockContract;
    this.mpmInstallContract = mpmInstallContract;
    this.stackableToastHost = stackableToastHost;
  }

  public static g_2<MpmPaymentActivity> create(
      c_2<ViewModelFactory> viewModelFactory, c_2<WelriTecApiPhase> apiPhase,
      c_2<AppLinkIntentFactory> nPayWebViewActivityContract,
      c_2<SecurityChecker> mpmLockContract, c_2<ActivityCallback> mpmInstallContract,
      c_2<MpmStackableToastHost> stackableToastHost) {
    return new MpmPaymentActivityMembersInjector(viewModelFactory, apiPhase, nPayWebViewActivityContract, mpmLockContract, mpmInstallContract, stackableToastHost);
  }

  /**
   * The string names the activity field this method writes. Keep it in step if the field is
   * renamed.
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

  @Override
  public void injectMembers(MpmPaymentActivity instance) {
    injectViewModelFactory(instance, viewModelFactory.get());
    injectApiPhase(instance, apiPhase.get());
    injectNPayWebViewActivityContract(instance, nPayWebViewActivityContract.get());
    injectMpmLockContract(instance, mpmLockContract.get());
    injectMpmInstallContract(instance, mpmInstallContract.get());
    injectStackableToastHost(instance, stackableToastHost.get());
  }
}
