/*
 * Provides TerminateEzlAutoChargeUseCase to Dagger. The component builds the factory with create()
 * from a dispatcher provider and a repository provider. Every get() resolves both providers at
 * call time and passes the results to newInstance(), which constructs the use case. Apart from the
 * two provider fields, the factory holds nothing.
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
 * Dagger factory for TerminateEzlAutoChargeUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TerminateEzlAutoChargeUseCaseFactory implements Factory<TerminateEzlAutoChargeUseCase> {
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Keeps the providers unresolved until get() runs.
   */
  public TerminateEzlAutoChargeUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public TerminateEzlAutoChargeUseCase get() {
    // The arguments are passed in the order the constructor expects: dispatcher, then repository.
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static TerminateEzlAutoChargeUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new TerminateEzlAutoChargeUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Static, so the use case can be built without the factory when both dependencies are at hand.
   */
  public static TerminateEzlAutoChargeUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new TerminateEzlAutoChargeUseCase(dispatcherProvider, transportRepository);
  }
}
