/*
 * Builds CancelEzlWithdrawalUseCase for the dependency graph from a dispatcher provider and the
 * transport repository. Creating the factory only keeps the two providers. get resolves the
 * dispatcher first and the repository second, then passes both to newInstance, which calls the use
 * case constructor.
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
 * Dagger factory for CancelEzlWithdrawalUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelEzlWithdrawalUseCaseFactory implements Factory<CancelEzlWithdrawalUseCase> {
  /**
   * Not cached by the factory; whether use cases share the dispatcher depends on how this provider
   * is bound.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  public CancelEzlWithdrawalUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public CancelEzlWithdrawalUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static CancelEzlWithdrawalUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new CancelEzlWithdrawalUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Builds the use case straight from values, skipping the providers.
   */
  public static CancelEzlWithdrawalUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new CancelEzlWithdrawalUseCase(dispatcherProvider, transportRepository);
  }
}
