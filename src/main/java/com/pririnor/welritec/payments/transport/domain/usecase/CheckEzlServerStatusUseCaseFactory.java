/*
 * Supplies CheckEzlServerStatusUseCase objects to dependency injection by pulling a
 * DispatcherProvider and a TransportRepository from two stored providers and passing them to
 * newInstance. Nothing is cached here, so two get() calls give two distinct use case objects.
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
 * Dagger factory for CheckEzlServerStatusUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckEzlServerStatusUseCaseFactory implements Factory<CheckEzlServerStatusUseCase> {
  /**
   * Asked again on every get(), so whether use cases share one dispatcher depends on how this
   * provider is bound, not on this factory.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Both providers are stored without checks; a null one only fails, with a NullPointerException,
   * when get() dereferences it.
   */
  public CheckEzlServerStatusUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the dispatcher is fetched before the repository; if
   * the first get() throws, the repository provider is never asked.
   */
  @Override
  public CheckEzlServerStatusUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static CheckEzlServerStatusUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new CheckEzlServerStatusUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case directly, with no
   * providers involved.
   */
  public static CheckEzlServerStatusUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new CheckEzlServerStatusUseCase(dispatcherProvider, transportRepository);
  }
}
