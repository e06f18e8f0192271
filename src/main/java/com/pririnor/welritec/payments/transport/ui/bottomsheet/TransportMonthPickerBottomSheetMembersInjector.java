/*
 * Performs Dagger's members injection for a TransportMonthPickerBottomSheetFragment, whose only
 * injected dependency here is its viewModelFactory; the provider given to create or the
 * constructor is read each time injectMembers runs.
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
public final class TransportMonthPickerBottomSheetMembersInjector implements MembersInjector<TransportMonthPickerBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransportMonthPickerBottomSheetMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportMonthPickerBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportMonthPickerBottomSheetMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportMonthPickerBottomSheetFragment instance) {
    // Fetching from the provider at injection time rather than in the constructor means that
    // building this injector does not itself request a ViewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns straight to the field, so the field must not be private; the annotation names that
   * field. Callers can use this without a provider.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportMonthPickerBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportMonthPickerBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
