/*
 * Supplies GetRefundBankAccountListUseCase objects built from a DispatcherProvider and a
 * TransportRepository that the stored providers return at the moment get() is called. Because
 * nothing is cached, every request yields a distinct use case.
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
 * Dagger factory for GetRefundBankAccountListUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRefundBankAccountListUseCaseFactory implements Factory<GetRefundBankAccountListUseCase> {
  /**
   * Resolved per call; whether dispatchers are shared is decided by its binding.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Records the providers only; no lookup, and no null check, happens here.
   */
  public GetRefundBankAccountListUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Gets the dispatcher, then the repository, and builds through newInstance; a provider exception
   * propagates and nothing is created.
   */
  @Override
  public GetRefundBankAccountListUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static GetRefundBankAccountListUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new GetRefundBankAccountListUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Constructs the use case directly from supplied dependencies.
   */
  public static GetRefundBankAccountListUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new GetRefundBankAccountListUseCase(dispatcherProvider, transportRepository);
  }
}
