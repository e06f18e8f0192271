package com.pririnor.welritec.payments.mpm.ui.precondition;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import inject.MembersInjector;

import provider.Provider2;

/**
 * Sets viewModelFactory and welriTecPaymentsMemoryRepository on an existing
 * OverseasMpmCautionBottomSheetFragment. Both are written as direct field assignments, so those
 * fields must stay visible from this package.
 */
@e_2
@v_2
public final class OverseasMpmCautionBottomSheetFragmentMembersInjector implements MembersInjector<OverseasMpmCautionBottomSheetFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public final Provider2<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider;

  public OverseasMpmCautionBottomSheetFragmentMembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.welriTecPaymentsMemoryRepositoryProvider = welriTecPaymentsMemoryRepositoryProvider;
  }

  public static MembersInjector<OverseasMpmCautionBottomSheetFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider) {
    return new OverseasMpmCautionBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        welriTecPaymentsMemoryRepositoryProvider);
  }

  /**
   * Static so a caller can set this one field without holding an injector. The annotation string
   * must keep naming the field's full path.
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

  /**
   * Calling this again on the same fragment asks both providers again and overwrites the earlier
   * values.
   */
  @Override
  public void injectMembers(OverseasMpmCautionBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWelriTecPaymentsMemoryRepository(instance, welriTecPaymentsMemoryRepositoryProvider.get());
  }
}
