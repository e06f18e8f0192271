/*
 * Writes viewModelFactory, mpmUiDelegator and apiPhase onto an existing
 * MpmSignatureBottomSheetFragment. injectMembers reads each stored provider once and forwards the
 * value to a static setter, which is a bare field assignment on the fragment. The static setters
 * are public, so the same fields can be filled with chosen objects without building providers.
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
public final class MpmSignatureBottomSheetFragmentMembersInjector implements MembersInjector<MpmSignatureBottomSheetFragment> {
  /**
   * Produces the factory that the fragment keeps in viewModelFactory; it is queried once for each
   * fragment passed to injectMembers.
   */
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<MpmDisplay> mpmUiDelegatorProvider;

  public final Provider<WelriTecApiPhase> apiPhaseProvider;

  public MpmSignatureBottomSheetFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
    this.apiPhaseProvider = apiPhaseProvider;
  }

  /**
   * Returns the injector typed as MembersInjector. The arguments go to the constructor unchanged
   * and in the same order.
   */
  public static MembersInjector<MpmSignatureBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider) {
    return new MpmSignatureBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        mpmUiDelegatorProvider, apiPhaseProvider);
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmSignatureBottomSheetFragment.apiPhase")
  public static void injectApiPhase(MpmSignatureBottomSheetFragment instance,
      WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }

  /**
   * The parameter and field are named mpmUiDelegator while the type is MpmDisplay; the annotation
   * string follows the field name.
   */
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

  @Override
  public void injectMembers(MpmSignatureBottomSheetFragment instance) {
    // Three fetch-then-write steps run in turn: factory, display, phase. Running this again on the
    // same fragment overwrites all three.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
  }
}
