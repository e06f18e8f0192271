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
 * Fills viewModelFactory, mpmUiDelegator and apiPhase on an MpmCardAgreementBottomSheetFragment.
 * The provider fields are final, so they are fixed at construction.
 */
@e_2
@v_2
public final class MpmCardAgreementBottomSheetFragmentMembersInjector implements MembersInjector<MpmCardAgreementBottomSheetFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public final Provider2<MpmDisplay> mpmUiDelegatorProvider;

  public final Provider2<WelriTecApiPhase> apiPhaseProvider;

  public MpmCardAgreementBottomSheetFragmentMembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<MpmDisplay> mpmUiDelegatorProvider,
      Provider2<WelriTecApiPhase> apiPhaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
    this.apiPhaseProvider = apiPhaseProvider;
  }

  /**
   * Same as calling the constructor, with the arguments in the field order above.
   */
  public static MembersInjector<MpmCardAgreementBottomSheetFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<MpmDisplay> mpmUiDelegatorProvider,
      Provider2<WelriTecApiPhase> apiPhaseProvider) {
    return new MpmCardAgreementBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        mpmUiDelegatorProvider, apiPhaseProvider);
  }

  /**
   * Writes the field directly with no check, so a null WelriTecApiPhase is stored as given.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmCardAgreementBottomSheetFragment.apiPhase")
  public static void injectApiPhase(MpmCardAgreementBottomSheetFragment instance,
      WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmCardAgreementBottomSheetFragment.mpmUiDelegator")
  public static void injectMpmUiDelegator(MpmCardAgreementBottomSheetFragment instance,
      MpmDisplay mpmUiDelegator) {
    instance.mpmUiDelegator = mpmUiDelegator;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmCardAgreementBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(MpmCardAgreementBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Fields are set in the order factory, delegator, phase. All three are in place only after this
   * returns, so the fragment must not read them before injection.
   */
  @Override
  public void injectMembers(MpmCardAgreementBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
  }
}
