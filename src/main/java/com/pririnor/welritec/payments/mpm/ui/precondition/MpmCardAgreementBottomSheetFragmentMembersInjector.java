/*
 * Supplies an MpmCardAgreementBottomSheetFragment with its view model factory, its MpmDisplay and
 * its WelriTecApiPhase by writing three of its fields. The three providers are captured at
 * construction and read only inside injectMembers, with one get() per field per call. Each static
 * inject method is a plain field write from this package, so those fragment fields cannot be
 * private.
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
public final class MpmCardAgreementBottomSheetFragmentMembersInjector implements MembersInjector<MpmCardAgreementBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Named mpmUiDelegatorProvider although it yields an MpmDisplay. The fragment field it feeds
   * uses the matching name, mpmUiDelegator.
   */
  public final Provider<MpmDisplay> mpmUiDelegatorProvider;

  public final Provider<WelriTecApiPhase> apiPhaseProvider;

  public MpmCardAgreementBottomSheetFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
    this.apiPhaseProvider = apiPhaseProvider;
  }

  /**
   * Equivalent to calling the constructor with the same arguments. It returns the MembersInjector
   * interface, so callers do not depend on this concrete class.
   */
  public static MembersInjector<MpmCardAgreementBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider) {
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

  @Override
  public void injectMembers(MpmCardAgreementBottomSheetFragment instance) {
    // Fields are written in a fixed order: factory, display, phase. A provider that throws stops
    // the sequence, and the later fields keep their prior values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
  }
}
