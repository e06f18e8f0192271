/*
 * Supplies the viewModelFactory field of a TransportTerminateAutoChargeBottomSheetFragment: create
 * or the constructor keeps one provider, and each injectMembers call takes a value from it and
 * passes it to the static injectViewModelFactory for assignment.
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
public final class TransportTerminateAutoChargeBottomSheetMembersInjector implements MembersInjector<TransportTerminateAutoChargeBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransportTerminateAutoChargeBottomSheetMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Only stores the provider; no ViewModelFactory is requested until injectMembers runs.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportTerminateAutoChargeBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportTerminateAutoChargeBottomSheetMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportTerminateAutoChargeBottomSheetFragment instance) {
    // A null fragment fails with a NullPointerException inside injectViewModelFactory when the
    // field is written, after the provider has already been called.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the field this method writes; that field must be visible to this package.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportTerminateAutoChargeBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(
      TransportTerminateAutoChargeBottomSheetFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
