/*
 * Builds GetSPayTransportExistenceUseCase objects for dependency injection, each from a
 * DispatcherProvider and a TransportRepository resolved through two providers on every get(). The
 * factory holds no finished instance, so repeated calls produce separate use cases whose shared
 * dependencies depend only on the provider bindings.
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
 * Dagger factory for GetSPayTransportExistenceUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSPayTransportExistenceUseCaseFactory implements Factory<GetSPayTransportExistenceUseCase> {
  /**
   * Queried fresh for each use case built.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Stores the providers without resolving or validating them; failures appear only once get()
   * runs.
   */
  public GetSPayTransportExistenceUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Java's argument order fetches the dispatcher before the repository; if either provider throws,
   * the exception leaves get() and no use case exists.
   */
  @Override
  public GetSPayTransportExistenceUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Returns a new factory around the given providers, same as the constructor.
   */
  public static GetSPayTransportExistenceUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new GetSPayTransportExistenceUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Direct construction for a caller already holding both dependencies.
   */
  public static GetSPayTransportExistenceUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new GetSPayTransportExistenceUseCase(dispatcherProvider, transportRepository);
  }
}
