/*
 * Fills the viewModelFactory field of a TransportHceSettingsBottomSheetFragment: injectMembers
 * fetches one ViewModelFactory from the provider kept by the constructor and passes it to
 * injectViewModelFactory, which performs the assignment.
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
public final class TransportHceSettingsBottomSheetMembersInjector implements MembersInjector<TransportHceSettingsBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransportHceSettingsBottomSheetMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportHceSettingsBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportHceSettingsBottomSheetMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportHceSettingsBottomSheetFragment instance) {
    // A new provider lookup happens for each injected fragment; calling this again on the same
    // fragment overwrites the earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so a caller can set the field with a ready ViewModelFactory and no provider;
   * the field must be visible within this package.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportHceSettingsBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportHceSettingsBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
