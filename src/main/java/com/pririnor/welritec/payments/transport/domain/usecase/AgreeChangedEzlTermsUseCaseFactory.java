/*
 * Builds AgreeChangedEzlTermsUseCase for the dependency graph from two providers: the dispatcher
 * provider and the transport repository. The constructor and create only store the providers, and
 * get resolves both and passes them to newInstance, which calls the use case constructor.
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
 * Dagger factory for AgreeChangedEzlTermsUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreeChangedEzlTermsUseCaseFactory implements Factory<AgreeChangedEzlTermsUseCase> {
  /**
   * The factory adds no caching, so whether use cases share one DispatcherProvider depends on how
   * this provider is bound.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  public AgreeChangedEzlTermsUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public AgreeChangedEzlTermsUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor: it keeps the providers without resolving them.
   */
  public static AgreeChangedEzlTermsUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new AgreeChangedEzlTermsUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready values, bypassing the providers.
   */
  public static AgreeChangedEzlTermsUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new AgreeChangedEzlTermsUseCase(dispatcherProvider, transportRepository);
  }
}
