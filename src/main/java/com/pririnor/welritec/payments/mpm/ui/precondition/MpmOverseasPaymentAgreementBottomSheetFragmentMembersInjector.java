/*
 * Injects three fields, viewModelFactory, mpmUiDelegator and apiPhase, into an existing
 * MpmOverseasPaymentAgreementBottomSheetFragment. The providers are held from construction and
 * read once each inside injectMembers. Each value goes to a static method that writes the field
 * directly. These are the same three fields the card agreement and signature injectors set,
 * handled the same way.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition;

import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector implements MembersInjector<MpmOverseasPaymentAgreementBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<MpmDisplay> mpmUiDelegatorProvider;

  public final Provider<WelriTecApiPhase> apiPhaseProvider;

  /**
   * Keeps references to the providers only. Building this injector fetches nothing; each provider
   * is first asked for a value inside injectMembers.
   */
  public MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
    this.apiPhaseProvider = apiPhaseProvider;
  }

  public static MembersInjector<MpmOverseasPaymentAgreementBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider) {
    return new MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        mpmUiDelegatorProvider, apiPhaseProvider);
  }

  /**
   * A single field write; the value is neither validated nor transformed on the way in.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmOverseasPaymentAgreementBottomSheetFragment.apiPhase")
  public static void injectApiPhase(MpmOverseasPaymentAgreementBottomSheetFragment instance,
      WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmOverseasPaymentAgreementBottomSheetFragment.mpmUiDelegator")
  public static void injectMpmUiDelegator(MpmOverseasPaymentAgreementBottomSheetFragment instance,
      MpmDisplay mpmUiDelegator) {
    instance.mpmUiDelegator = mpmUiDelegator;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmOverseasPaymentAgreementBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(MpmOverseasPaymentAgreementBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(MpmOverseasPaymentAgreementBottomSheetFragment instance) {
    // Resolves and writes one dependency at a time. A throwing provider therefore leaves the
    // fields before it set and the ones after it unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
  }
}
