/*
 * Injects four fields into an existing MpmOpenBankingAgreementBottomSheetFragment: a view model
 * factory, an MpmDisplay, a WelriTecApiPhase and a WelriTecPaymentsCache. Providers are captured
 * once, by the constructor or by create, and resolved only when injectMembers runs, with one get()
 * per field. Each resolved value reaches the fragment through a public static method that makes a
 * single direct field write. The same methods can therefore set a field to any chosen value
 * without the providers.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition;

import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MpmOpenBankingAgreementBottomSheetFragmentMembersInjector implements MembersInjector<MpmOpenBankingAgreementBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<MpmDisplay> mpmUiDelegatorProvider;

  /**
   * Its value ends up on the fragment third, after the factory and the display.
   */
  public final Provider<WelriTecApiPhase> apiPhaseProvider;

  /**
   * Supplies the cache under the memory repository name. The fragment field uses that same name,
   * as the InjectedFieldSignature string below shows.
   */
  public final Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider;

  public MpmOpenBankingAgreementBottomSheetFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider) {
    // Stored without checking. A null provider here fails only later, when injectMembers calls
    // get() on it.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
    this.apiPhaseProvider = apiPhaseProvider;
    this.welriTecPaymentsMemoryRepositoryProvider = welriTecPaymentsMemoryRepositoryProvider;
  }

  /**
   * Takes the same four providers in the same order as the constructor: factory, display, phase,
   * cache.
   */
  public static MembersInjector<MpmOpenBankingAgreementBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider) {
    return new MpmOpenBankingAgreementBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        mpmUiDelegatorProvider, apiPhaseProvider, welriTecPaymentsMemoryRepositoryProvider);
  }

  /**
   * A direct assignment with no validation; whatever WelriTecApiPhase value arrives is what the
   * fragment sees.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmOpenBankingAgreementBottomSheetFragment.apiPhase")
  public static void injectApiPhase(MpmOpenBankingAgreementBottomSheetFragment instance,
      WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmOpenBankingAgreementBottomSheetFragment.mpmUiDelegator")
  public static void injectMpmUiDelegator(MpmOpenBankingAgreementBottomSheetFragment instance,
      MpmDisplay mpmUiDelegator) {
    instance.mpmUiDelegator = mpmUiDelegator;
  }

  /**
   * Overwrites any cache already on the fragment. Calling injectMembers twice on one fragment
   * replaces all four fields with freshly fetched provider results.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmOpenBankingAgreementBottomSheetFragment.welriTecPaymentsMemoryRepository")
  public static void injectWelriTecPaymentsMemoryRepository(MpmOpenBankingAgreementBottomSheetFragment instance,
      WelriTecPaymentsCache welriTecPaymentsMemoryRepository) {
    instance.welriTecPaymentsMemoryRepository = welriTecPaymentsMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmOpenBankingAgreementBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(MpmOpenBankingAgreementBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each call queries the providers afresh. Whether the fragment gets a shared cache or a new one
   * depends only on what welriTecPaymentsMemoryRepositoryProvider returns. If a provider throws, the
   * fields assigned earlier in this method stay set.
   */
  @Override
  public void injectMembers(MpmOpenBankingAgreementBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
    injectWelriTecPaymentsMemoryRepository(instance, welriTecPaymentsMemoryRepositoryProvider.get());
  }
}
