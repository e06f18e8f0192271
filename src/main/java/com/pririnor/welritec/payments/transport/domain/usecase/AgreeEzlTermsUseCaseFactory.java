/*
 * Builds AgreeEzlTermsUseCase for the dependency graph from a dispatcher provider and the
 * transport repository. The providers are only stored when the factory is made, through the
 * constructor or create. Nothing is resolved until get, which fetches both values in that order
 * and hands them to newInstance.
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
 * Dagger factory for AgreeEzlTermsUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreeEzlTermsUseCaseFactory implements Factory<AgreeEzlTermsUseCase> {
  /**
   * No caching happens here, so a shared or fresh DispatcherProvider depends entirely on this
   * provider's binding.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  public AgreeEzlTermsUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public AgreeEzlTermsUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static AgreeEzlTermsUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new AgreeEzlTermsUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Constructs the use case from values already in hand, with no provider involved.
   */
  public static AgreeEzlTermsUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new AgreeEzlTermsUseCase(dispatcherProvider, transportRepository);
  }
}
