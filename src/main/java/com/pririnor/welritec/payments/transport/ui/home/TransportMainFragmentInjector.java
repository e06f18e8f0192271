package com.pririnor.welritec.payments.transport.ui.home;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository;
import com.pririnor.welritec.payments.transport.data.TransportStateStore;
import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import injection.MembersInjector;
import provider.Provider2;

/**
 * Injects four fields into TransportMainFragment: the view model factory, the state store, the
 * event bus and the preferences repository. This is the most of any injector in this package set.
 */
@e_2
@v_2
public final class TransportMainFragmentInjector implements MembersInjector<TransportMainFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public final Provider2<TransportStateStore> transportMemoryRepositoryProvider;

  public final Provider2<TransportEventBus> transportEventBusProvider;

  public final Provider2<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepositoryProvider;

  /**
   * All four parameters have distinct types, so a swapped argument fails to compile instead of
   * injecting the wrong object. None of them is checked for null.
   */
  public TransportMainFragmentInjector(Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<TransportStateStore> transportMemoryRepositoryProvider,
      Provider2<TransportEventBus> transportEventBusProvider,
      Provider2<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transportMemoryRepositoryProvider = transportMemoryRepositoryProvider;
    this.transportEventBusProvider = transportEventBusProvider;
    this.welriTecPaymentsPreferencesRepositoryProvider = welriTecPaymentsPreferencesRepositoryProvider;
  }

  public static MembersInjector<TransportMainFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<TransportStateStore> transportMemoryRepositoryProvider,
      Provider2<TransportEventBus> transportEventBusProvider,
      Provider2<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepositoryProvider) {
    // create forwards its arguments unchanged, in the constructor's order.
    return new TransportMainFragmentInjector(viewModelFactoryProvider, transportMemoryRepositoryProvider, transportEventBusProvider, welriTecPaymentsPreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(TransportMainFragment instance) {
    // Assignments run top to bottom. If any get() throws, the fields above it are already set and
    // the fields below keep their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTransportMemoryRepository(instance, transportMemoryRepositoryProvider.get());
    injectTransportEventBus(instance, transportEventBusProvider.get());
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

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment.transportEventBus")
  public static void injectTransportEventBus(TransportMainFragment instance,
      TransportEventBus transportEventBus) {
    instance.transportEventBus = transportEventBus;
  }

  /**
   * Like the other setters, this writes the field with no null check. The annotation string must
   * follow the field's name.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment.welriTecPaymentsPreferencesRepository")
  public static void injectWelriTecPaymentsPreferencesRepository(TransportMainFragment instance,
      WelriTecPaymentsPreferencesRepository welriTecPaymentsPreferencesRepository) {
    instance.welriTecPaymentsPreferencesRepository = welriTecPaymentsPreferencesRepository;
  }
}
