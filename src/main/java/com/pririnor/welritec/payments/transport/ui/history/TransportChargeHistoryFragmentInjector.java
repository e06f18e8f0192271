/*
 * Injects TransportChargeHistoryFragment with a view model factory and a TransportStateStore.
 * create wraps two providers in an injector. injectMembers pulls one value from each provider and
 * routes it through a static setter that assigns the fragment's field. The same static setters can
 * set one field alone without touching the other.
 */
package com.pririnor.welritec.payments.transport.ui.history;

import com.pririnor.welritec.payments.transport.data.TransportStateStore;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TransportChargeHistoryFragmentInjector implements MembersInjector<TransportChargeHistoryFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Its values are stored in the fragment field named transportMemoryRepository, not in a field
   * named after TransportStateStore.
   */
  public final Provider<TransportStateStore> transportMemoryRepositoryProvider;

  public TransportChargeHistoryFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transportMemoryRepositoryProvider = transportMemoryRepositoryProvider;
  }

  public static MembersInjector<TransportChargeHistoryFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    return new TransportChargeHistoryFragmentInjector(viewModelFactoryProvider, transportMemoryRepositoryProvider);
  }

  @Override
  public void injectMembers(TransportChargeHistoryFragment instance) {
    // Fields are filled in a fixed order: factory first, then state store. Both provider calls
    // happen on every injection, so the fragment never keeps a value from an earlier injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTransportMemoryRepository(instance, transportMemoryRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.history.TransportChargeHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportChargeHistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.history.TransportChargeHistoryFragment.transportMemoryRepository")
  public static void injectTransportMemoryRepository(TransportChargeHistoryFragment instance,
      TransportStateStore transportMemoryRepository) {
    // Assigns straight into the fragment, which requires that field to be non-private and in this
    // package's reach.
    instance.transportMemoryRepository = transportMemoryRepository;
  }
}
