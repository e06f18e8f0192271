/*
 * Creates CheckIssuanceStatusUseCase objects for the injection graph: get() resolves a
 * DispatcherProvider and a TransportRepository through the two held providers and forwards them to
 * newInstance. Each call constructs a new use case, since the factory stores providers only and
 * never a finished object.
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
 * Dagger factory for CheckIssuanceStatusUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckIssuanceStatusUseCaseFactory implements Factory<CheckIssuanceStatusUseCase> {
  /**
   * Its get() result goes into the first constructor argument of the use case.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Nothing is validated or resolved here; a null provider surfaces only later, as a
   * NullPointerException inside get().
   */
  public CheckIssuanceStatusUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Resolves both dependencies per call, the dispatcher before the repository, then delegates to
   * newInstance so both paths share one construction step.
   */
  @Override
  public CheckIssuanceStatusUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static CheckIssuanceStatusUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new CheckIssuanceStatusUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Plain construction from ready dependencies; useful where providers are not at hand.
   */
  public static CheckIssuanceStatusUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new CheckIssuanceStatusUseCase(dispatcherProvider, transportRepository);
  }
}
