/*
 * Hands out ConfirmEzlWithdrawalUseCase objects, each built from a DispatcherProvider and a
 * TransportRepository taken from the injected providers when get() is called. There is no caching,
 * so two requests produce two separate use case instances that may or may not share dependencies,
 * depending on the provider bindings.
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
 * Dagger factory for ConfirmEzlWithdrawalUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmEzlWithdrawalUseCaseFactory implements Factory<ConfirmEzlWithdrawalUseCase> {
  /**
   * Whether this yields one shared dispatcher or a new one each time is decided by its binding,
   * not here.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Keeps the providers as given; no dependency is fetched at construction time.
   */
  public ConfirmEzlWithdrawalUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Fetches the dispatcher, then the repository, and passes both to newInstance; a failing
   * provider aborts the call before any use case exists.
   */
  @Override
  public ConfirmEzlWithdrawalUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; each call returns a separate factory.
   */
  public static ConfirmEzlWithdrawalUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new ConfirmEzlWithdrawalUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Builds the use case straight from supplied dependencies, skipping the providers.
   */
  public static ConfirmEzlWithdrawalUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new ConfirmEzlWithdrawalUseCase(dispatcherProvider, transportRepository);
  }
}
