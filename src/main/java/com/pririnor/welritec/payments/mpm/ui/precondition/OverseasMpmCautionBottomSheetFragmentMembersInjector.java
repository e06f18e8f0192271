/*
 * Gives an existing OverseasMpmCautionBottomSheetFragment its view model factory and its
 * WelriTecPaymentsCache. The two providers are stored when the injector is built and read only
 * inside injectMembers, one get() each, with the factory fetched and written before the cache. No
 * MpmDisplay or WelriTecApiPhase is injected here, unlike the card, signature and overseas payment
 * agreement injectors.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Sets viewModelFactory and welriTecPaymentsMemoryRepository on an existing
 * OverseasMpmCautionBottomSheetFragment. Both are written as direct field assignments, so those
 * fields must stay visible from this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class OverseasMpmCautionBottomSheetFragmentMembersInjector implements MembersInjector<OverseasMpmCautionBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Named for a memory repository but typed WelriTecPaymentsCache; the fragment field uses the
   * same name.
   */
  public final Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider;

  public OverseasMpmCautionBottomSheetFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.welriTecPaymentsMemoryRepositoryProvider = welriTecPaymentsMemoryRepositoryProvider;
  }

  /**
   * Takes the same two providers in the same order as the constructor: factory first, cache
   * second.
   */
  public static MembersInjector<OverseasMpmCautionBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider) {
    return new OverseasMpmCautionBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        welriTecPaymentsMemoryRepositoryProvider);
  }

  /**
   * Replaces any cache the fragment already holds; nothing here keeps or releases the previous
   * one.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.OverseasMpmCautionBottomSheetFragment.welriTecPaymentsMemoryRepository")
  public static void injectWelriTecPaymentsMemoryRepository(OverseasMpmCautionBottomSheetFragment instance,
      WelriTecPaymentsCache welriTecPaymentsMemoryRepository) {
    instance.welriTecPaymentsMemoryRepository = welriTecPaymentsMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.OverseasMpmCautionBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(OverseasMpmCautionBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(OverseasMpmCautionBottomSheetFragment instance) {
    // If the factory provider throws, neither field is written. If the cache provider throws,
    // viewModelFactory is already set and stays set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWelriTecPaymentsMemoryRepository(instance, welriTecPaymentsMemoryRepositoryProvider.get());
  }
}
