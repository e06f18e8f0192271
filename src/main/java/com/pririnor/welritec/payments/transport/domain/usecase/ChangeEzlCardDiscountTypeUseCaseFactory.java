/*
 * Builds ChangeEzlCardDiscountTypeUseCase for the dependency graph from a dispatcher provider and
 * the transport repository. The constructor and create only store the providers. get resolves both
 * each time it is called and hands the values to newInstance, so the factory itself holds no use
 * case.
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
 * Dagger factory for ChangeEzlCardDiscountTypeUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeEzlCardDiscountTypeUseCaseFactory implements Factory<ChangeEzlCardDiscountTypeUseCase> {
  /**
   * This factory caches nothing, so sharing of the DispatcherProvider is decided by the provider's
   * own binding.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  public ChangeEzlCardDiscountTypeUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public ChangeEzlCardDiscountTypeUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is resolved yet.
   */
  public static ChangeEzlCardDiscountTypeUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new ChangeEzlCardDiscountTypeUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Builds the use case directly from given values, bypassing the providers.
   */
  public static ChangeEzlCardDiscountTypeUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new ChangeEzlCardDiscountTypeUseCase(dispatcherProvider, transportRepository);
  }
}
