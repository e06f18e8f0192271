/*
 * Fills the two dependency fields of TransportAutoChargeFragment from Dagger providers held by
 * this injector. A caller builds the injector through create and then calls injectMembers on a
 * fragment. That method asks each provider for a value and hands it to a static setter, which
 * writes the field directly.
 */
package com.pririnor.welritec.payments.transport.ui.charge;

import com.pririnor.welritec.payments.transport.data.TransportStateStore;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TransportAutoChargeFragmentInjector implements MembersInjector<TransportAutoChargeFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Provider of the TransportStateStore that ends up in the fragment's transportMemoryRepository
   * field.
   */
  public final Provider<TransportStateStore> transportMemoryRepositoryProvider;

  public TransportAutoChargeFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transportMemoryRepositoryProvider = transportMemoryRepositoryProvider;
  }

  public static MembersInjector<TransportAutoChargeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    return new TransportAutoChargeFragmentInjector(viewModelFactoryProvider, transportMemoryRepositoryProvider);
  }

  @Override
  public void injectMembers(TransportAutoChargeFragment instance) {
    // The providers are read here, when the fragment is injected, not when the injector is built,
    // so a second call assigns whatever each provider returns at that moment. The view model
    // factory is set before the state store.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTransportMemoryRepository(instance, transportMemoryRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.charge.TransportAutoChargeFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportAutoChargeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static, so a field can be set without an injector instance. The plain assignment needs
   * transportMemoryRepository to be visible from this package, which is also the fragment's
   * package.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.charge.TransportAutoChargeFragment.transportMemoryRepository")
  public static void injectTransportMemoryRepository(TransportAutoChargeFragment instance,
      TransportStateStore transportMemoryRepository) {
    instance.transportMemoryRepository = transportMemoryRepository;
  }
}
