/*
 * Creates GetEzlChargeAmountLimitUseCase objects for dependency injection, resolving a
 * DispatcherProvider and a TransportRepository through two providers on each get() and forwarding
 * them to newInstance. With no caching, two calls give two separate use cases.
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
 * Dagger factory for GetEzlChargeAmountLimitUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEzlChargeAmountLimitUseCaseFactory implements Factory<GetEzlChargeAmountLimitUseCase> {
  /**
   * Read afresh per get(); this factory never holds a dispatcher itself.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Only records the providers; dependency lookup is deferred to get().
   */
  public GetEzlChargeAmountLimitUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Dispatcher first, repository second; an exception from either ends the call before
   * construction.
   */
  @Override
  public GetEzlChargeAmountLimitUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, producing a new factory each call.
   */
  public static GetEzlChargeAmountLimitUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new GetEzlChargeAmountLimitUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Builds the use case from dependencies the caller supplies directly.
   */
  public static GetEzlChargeAmountLimitUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new GetEzlChargeAmountLimitUseCase(dispatcherProvider, transportRepository);
  }
}
