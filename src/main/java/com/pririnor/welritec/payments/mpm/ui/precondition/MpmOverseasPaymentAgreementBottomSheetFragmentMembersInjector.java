package com.pririnor.welritec.payments.mpm.ui.precondition;

import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import inject.MembersInjector;

import provider.Provider2;

/**
 * Sets viewModelFactory, mpmUiDelegator and apiPhase on
 * MpmOverseasPaymentAgreementBottomSheetFragment. These are the same three fields the card and
 * signature injectors fill.
 */
@e_2
@v_2
public final class MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector implements MembersInjector<MpmOverseasPaymentAgreementBottomSheetFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public final Provider2<MpmDisplay> mpmUiDelegatorProvider;

  public final Provider2<WelriTecApiPhase> apiPhaseProvider;

  public MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<MpmDisplay> mpmUiDelegatorProvider,
      Provider2<WelriTecApiPhase> apiPhaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
    this.apiPhaseProvider = apiPhaseProvider;
  }

  public static MembersInjector<MpmOverseasPaymentAgreementBottomSheetFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<MpmDisplay> mpmUiDelegatorProvider,
      Provider2<WelriTecApiPhase> apiPhaseProvider) {
    return new MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        mpmUiDelegatorProvider, apiPhaseProvider);
  }

  /**
   * The annotation string is plain text that javac does not check. Renaming or moving the
   * fragment's apiPhase field means updating it here.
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

  /**
   * No assignment here reads another field, so the order of the three does not matter to this
   * class. Each provider is queried once.
   */
  @Override
  public void injectMembers(MpmOverseasPaymentAgreementBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
  }
}
