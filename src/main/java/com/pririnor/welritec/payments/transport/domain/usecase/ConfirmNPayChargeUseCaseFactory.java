/*
 * Constructs ConfirmNPayChargeUseCase objects for dependency injection, taking a
 * DispatcherProvider and a TransportRepository from two providers on each get() and forwarding
 * them to newInstance. The factory holds providers rather than objects, so each request gets a
 * newly constructed use case.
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
 * Dagger factory for ConfirmNPayChargeUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmNPayChargeUseCaseFactory implements Factory<ConfirmNPayChargeUseCase> {
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Consulted on every get(), after the dispatcher provider.
   */
  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Stores the two providers unchanged and unchecked; nothing is resolved until get().
   */
  public ConfirmNPayChargeUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Left-to-right evaluation fetches the dispatcher before the repository; if either provider
   * throws, the exception leaves get() and no use case is created.
   */
  @Override
  public ConfirmNPayChargeUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static ConfirmNPayChargeUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new ConfirmNPayChargeUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Direct construction for callers that already own both dependencies.
   */
  public static ConfirmNPayChargeUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new ConfirmNPayChargeUseCase(dispatcherProvider, transportRepository);
  }
}
