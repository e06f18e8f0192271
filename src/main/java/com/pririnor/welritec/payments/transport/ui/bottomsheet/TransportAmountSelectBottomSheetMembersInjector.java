package com.pririnor.welritec.payments.transport.ui.bottomsheet;

import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import injector.MembersInjector;

import provider.Provider2;

/**
 * Sets only viewModelFactory on an existing fragment. Nothing else on it is touched.
 */
@QualifierMetadata
@DaggerGenerated
public final class TransportAmountSelectBottomSheetMembersInjector implements MembersInjector<TransportAmountSelectBottomSheetFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public TransportAmountSelectBottomSheetMembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportAmountSelectBottomSheetFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportAmountSelectBottomSheetMembersInjector(viewModelFactoryProvider);
  }

  /**
   * Calls the provider every time, so a second injection replaces the field with whatever the
   * provider returns then.
   */
  @Override
  public void injectMembers(TransportAmountSelectBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The direct assignment requires the field to be accessible from this package.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportAmountSelectBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportAmountSelectBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
