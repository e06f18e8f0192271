/*
 * Supplies GetEzlCardInfoUseCase objects built from a DispatcherProvider and a
 * TransportRepository, both obtained from stored providers at the time get() is called. Nothing is
 * retained between calls, so each request returns a newly constructed use case.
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
 * Dagger factory for GetEzlCardInfoUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEzlCardInfoUseCaseFactory implements Factory<GetEzlCardInfoUseCase> {
  /**
   * Queried on every call; instance sharing follows its binding.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Assigns both providers without checks; a null provider surfaces only as a NullPointerException
   * in get().
   */
  public GetEzlCardInfoUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * The dispatcher is resolved before the repository by left-to-right argument order, then
   * newInstance builds the use case.
   */
  @Override
  public GetEzlCardInfoUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static GetEzlCardInfoUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new GetEzlCardInfoUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Construction from ready dependencies, bypassing the providers.
   */
  public static GetEzlCardInfoUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new GetEzlCardInfoUseCase(dispatcherProvider, transportRepository);
  }
}
