/*
 * Sets the viewModelFactory field of a TransportAmountSelectBottomSheetFragment for Dagger:
 * injectMembers takes one ViewModelFactory from the stored provider and hands it to the static
 * injectViewModelFactory, which writes the field directly.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet;

import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransportAmountSelectBottomSheetMembersInjector implements MembersInjector<TransportAmountSelectBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransportAmountSelectBottomSheetMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportAmountSelectBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportAmountSelectBottomSheetMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportAmountSelectBottomSheetFragment instance) {
    // The provider is asked on every call, so injecting two fragments asks twice; whether they
    // share one factory depends on the provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment from this class means the fragment field must not be private; the
   * annotation records the exact field this method writes.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportAmountSelectBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportAmountSelectBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
