/*
 * Injects TransportUseHistoryFragment with the same pair of dependencies as the charge history
 * screen: a view model factory and a TransportStateStore. Providers are captured by the
 * constructor, read in injectMembers, and their results are written to the fragment by static
 * per-field setters.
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
public final class TransportUseHistoryFragmentInjector implements MembersInjector<TransportUseHistoryFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<TransportStateStore> transportMemoryRepositoryProvider;

  public TransportUseHistoryFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    // Only the provider is kept; no TransportStateStore exists until injectMembers calls get.
    this.transportMemoryRepositoryProvider = transportMemoryRepositoryProvider;
  }

  public static MembersInjector<TransportUseHistoryFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    return new TransportUseHistoryFragmentInjector(viewModelFactoryProvider, transportMemoryRepositoryProvider);
  }

  @Override
  public void injectMembers(TransportUseHistoryFragment instance) {
    // Runs the two setters in order, each fed by a fresh get on its provider. A provider that
    // returns null leaves the field null, since nothing here checks the value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTransportMemoryRepository(instance, transportMemoryRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.history.TransportUseHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportUseHistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.history.TransportUseHistoryFragment.transportMemoryRepository")
  public static void injectTransportMemoryRepository(TransportUseHistoryFragment instance,
      TransportStateStore transportMemoryRepository) {
    // The InjectedFieldSignature above names this exact target field; the assignment replaces any
    // earlier value.
    instance.transportMemoryRepository = transportMemoryRepository;
  }
}
