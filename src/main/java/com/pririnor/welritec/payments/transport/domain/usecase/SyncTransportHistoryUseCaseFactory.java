/*
 * Dagger factory for SyncTransportHistoryUseCase. create() captures two providers. get() reads
 * both providers each time it is called and forwards their values to newInstance(). newInstance()
 * calls the constructor, so it is the single point that must follow any change to the use case's
 * parameters. The two stored providers are the factory's only state.
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.transport.data.TransportRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SyncTransportHistoryUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncTransportHistoryUseCaseFactory implements Factory<SyncTransportHistoryUseCase> {
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Stores the providers without reading them; they are resolved lazily in get().
   */
  public SyncTransportHistoryUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public SyncTransportHistoryUseCase get() {
    // A fresh constructor call on every get(); nothing is kept from an earlier call.
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static SyncTransportHistoryUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new SyncTransportHistoryUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Can be called directly, skipping the providers, when the dispatcher and repository are already
   * built.
   */
  public static SyncTransportHistoryUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new SyncTransportHistoryUseCase(dispatcherProvider, transportRepository);
  }
}
