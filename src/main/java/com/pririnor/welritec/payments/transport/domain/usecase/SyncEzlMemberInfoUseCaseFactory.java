/*
 * Creates SyncEzlMemberInfoUseCase for Dagger from a dispatcher provider and a repository
 * provider. The generated component gets the factory through create(). Each get() pulls both
 * dependencies from their providers and calls the static newInstance(), which runs the
 * constructor. No result is cached, so each get() calls the constructor again.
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
 * Dagger factory for SyncEzlMemberInfoUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncEzlMemberInfoUseCaseFactory implements Factory<SyncEzlMemberInfoUseCase> {
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * The repository this provider returns is passed straight to the use case; the factory keeps no
   * repository of its own.
   */
  public final Provider<TransportRepository> transportRepositoryProvider;

  public SyncEzlMemberInfoUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public SyncEzlMemberInfoUseCase get() {
    // Both providers are asked on every call, in dispatcher-then-repository order.
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Entry point used by the generated component; it just wraps the providers in a new factory.
   */
  public static SyncEzlMemberInfoUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new SyncEzlMemberInfoUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  public static SyncEzlMemberInfoUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new SyncEzlMemberInfoUseCase(dispatcherProvider, transportRepository);
  }
}
