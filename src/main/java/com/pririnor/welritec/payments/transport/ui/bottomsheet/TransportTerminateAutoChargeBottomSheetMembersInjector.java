package com.pririnor.welritec.payments.transport.ui.bottomsheet;

import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import injector.MembersInjector;

import provider.Provider2;

/**
 * Injects only viewModelFactory. No other field of the fragment is written here.
 */
@QualifierMetadata
@DaggerGenerated
public final class TransportTerminateAutoChargeBottomSheetMembersInjector implements MembersInjector<TransportTerminateAutoChargeBottomSheetFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public TransportTerminateAutoChargeBottomSheetMembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportTerminateAutoChargeBottomSheetFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportTerminateAutoChargeBottomSheetMembersInjector(viewModelFactoryProvider);
  }

  /**
   * The provider is consulted on every call, and its result overwrites whatever the field held
   * before.
   */
  @Override
  public void injectMembers(TransportTerminateAutoChargeBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private in the fragment.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportTerminateAutoChargeBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(
      TransportTerminateAutoChargeBottomSheetFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
