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
 * Sets viewModelFactory, mpmUiDelegator and apiPhase on an existing
 * MpmSignatureBottomSheetFragment, which is created elsewhere.
 */
@e_2
@v_2
public final class MpmSignatureBottomSheetFragmentMembersInjector implements MembersInjector<MpmSignatureBottomSheetFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public final Provider2<MpmDisplay> mpmUiDelegatorProvider;

  public final Provider2<WelriTecApiPhase> apiPhaseProvider;

  public MpmSignatureBottomSheetFragmentMembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<MpmDisplay> mpmUiDelegatorProvider,
      Provider2<WelriTecApiPhase> apiPhaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
    this.apiPhaseProvider = apiPhaseProvider;
  }

  public static MembersInjector<MpmSignatureBottomSheetFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<MpmDisplay> mpmUiDelegatorProvider,
      Provider2<WelriTecApiPhase> apiPhaseProvider) {
    return new MpmSignatureBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        mpmUiDelegatorProvider, apiPhaseProvider);
  }

  /**
   * Because this is a direct assignment from another class, apiPhase on the fragment cannot be
   * private or final.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmSignatureBottomSheetFragment.apiPhase")
  public static void injectApiPhase(MpmSignatureBottomSheetFragment instance,
      WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmSignatureBottomSheetFragment.mpmUiDelegator")
  public static void injectMpmUiDelegator(MpmSignatureBottomSheetFragment instance,
      MpmDisplay mpmUiDelegator) {
    instance.mpmUiDelegator = mpmUiDelegator;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmSignatureBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(MpmSignatureBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Runs the three setters in turn with one get per provider. A second call on the same fragment
   * replaces all three values.
   */
  @Override
  public void injectMembers(MpmSignatureBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
  }
}
