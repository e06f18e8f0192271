/*
 * Supplies IsRefundable2UseCase instances to Dagger. create() stores a dispatcher provider and a
 * repository provider. get() resolves both on each call and forwards them through newInstance(),
 * so every lookup builds its object from whatever the providers return then. Apart from the two
 * provider references, nothing is cached between calls.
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
 * Dagger factory for IsRefundable2UseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsRefundable2UseCaseFactory implements Factory<IsRefundable2UseCase> {
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Both providers are stored as given and are first read in get(), not here.
   */
  public IsRefundable2UseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public IsRefundable2UseCase get() {
    // Resolves the dispatcher and then the repository, and passes them in the constructor's
    // parameter order.
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static IsRefundable2UseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new IsRefundable2UseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Can be called without providers, for example with ready dependencies.
   */
  public static IsRefundable2UseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new IsRefundable2UseCase(dispatcherProvider, transportRepository);
  }
}
