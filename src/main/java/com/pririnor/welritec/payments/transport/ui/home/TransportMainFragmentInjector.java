/*
 * Injects TransportMainFragment with four dependencies: a view model factory, a
 * TransportStateStore, a TransportEventBus and a WelriTecPaymentsPreferencesRepository. create
 * passes four providers to the constructor, which only stores them. injectMembers later calls get
 * on each provider and hands each value to its own static setter, which assigns one fragment
 * field. The static setters can also be called on their own to replace a single dependency without
 * resolving the rest.
 */
package com.pririnor.welritec.payments.transport.ui.home;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository;
import com.pririnor.welritec.payments.transport.data.TransportStateStore;
import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;
import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransportMainFragmentInjector implements MembersInjector<TransportMainFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Feeds the fragment field transportMemoryRepository with a TransportStateStore.
   */
  public final Provider<TransportStateStore> transportMemoryRepositoryProvider;

  public final Provider<TransportEventBus> transportEventBusProvider;

  public final Provider<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepositoryProvider;

  /**
   * Argument order matters: the four providers are stored positionally, so swapping two of the
   * same shape at a call site would be caught only where their generic types differ.
   */
  public TransportMainFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider,
      Provider<TransportEventBus> transportEventBusProvider,
      Provider<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transportMemoryRepositoryProvider = transportMemoryRepositoryProvider;
    this.transportEventBusProvider = transportEventBusProvider;
    this.welriTecPaymentsPreferencesRepositoryProvider = welriTecPaymentsPreferencesRepositoryProvider;
  }

  public static MembersInjector<TransportMainFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider,
      Provider<TransportEventBus> transportEventBusProvider,
      Provider<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepositoryProvider) {
    // Forwards the four providers in the same order the constructor expects.
    return new TransportMainFragmentInjector(viewModelFactoryProvider, transportMemoryRepositoryProvider, transportEventBusProvider, welriTecPaymentsPreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(TransportMainFragment instance) {
    // Assignment order is factory, state store, event bus, preferences. Any side effects in the
    // providers' get calls happen in that same sequence on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTransportMemoryRepository(instance, transportMemoryRepositoryProvider.get());
    injectTransportEventBus(instance, transportEventBusProvider.get());
    // The preferences repository is resolved last. If an earlier provider throws, this field and
    // any later ones stay unset.
    injectWelriTecPaymentsPreferencesRepository(instance, welriTecPaymentsPreferencesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportMainFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment.transportMemoryRepository")
  public static void injectTransportMemoryRepository(TransportMainFragment instance,
      TransportStateStore transportMemoryRepository) {
    instance.transportMemoryRepository = transportMemoryRepository;
  }

  /**
   * Assigns the bus directly; the fragment field must be reachable from this package.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment.transportEventBus")
  public static void injectTransportEventBus(TransportMainFragment instance,
      TransportEventBus transportEventBus) {
    instance.transportEventBus = transportEventBus;
  }

  /**
   * The InjectedFieldSignature names the exact fragment field this setter writes, and the value
   * overwrites whatever that field already held.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment.welriTecPaymentsPreferencesRepository")
  public static void injectWelriTecPaymentsPreferencesRepository(TransportMainFragment instance,
      WelriTecPaymentsPreferencesRepository welriTecPaymentsPreferencesRepository) {
    instance.welriTecPaymentsPreferencesRepository = welriTecPaymentsPreferencesRepository;
  }
}
