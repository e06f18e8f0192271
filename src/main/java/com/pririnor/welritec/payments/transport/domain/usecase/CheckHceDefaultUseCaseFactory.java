/*
 * Produces CheckHceDefaultUseCase objects on demand, each made from a DispatcherProvider and a
 * TransportRepository that are obtained fresh from the stored providers at the moment of the call.
 * The factory keeps no instance of its own, so every request yields a new use case.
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
 * Dagger factory for CheckHceDefaultUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckHceDefaultUseCaseFactory implements Factory<CheckHceDefaultUseCase> {
  /**
   * Read once per get() call rather than once at construction.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * The constructor only records the providers; no dependency is resolved until get() runs.
   */
  public CheckHceDefaultUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Dispatcher first, then repository, by Java's left-to-right argument order; an exception from
   * either provider propagates and no use case is built.
   */
  @Override
  public CheckHceDefaultUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory each time.
   */
  public static CheckHceDefaultUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new CheckHceDefaultUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  public static CheckHceDefaultUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new CheckHceDefaultUseCase(dispatcherProvider, transportRepository);
  }
}
