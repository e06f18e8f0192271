/*
 * Builds GetEzlFeeInfoUseCase objects on demand, each from a DispatcherProvider and a
 * TransportRepository fetched through the held providers when get() runs. The factory caches
 * nothing, so every call constructs a fresh use case.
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
 * Dagger factory for GetEzlFeeInfoUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEzlFeeInfoUseCaseFactory implements Factory<GetEzlFeeInfoUseCase> {
  /**
   * Resolved at each get(), so lifetime depends on its binding.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Stores the two providers as passed; no lookup or null check occurs here.
   */
  public GetEzlFeeInfoUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Fetches the dispatcher and then the repository, following Java's argument order, and delegates
   * construction to newInstance.
   */
  @Override
  public GetEzlFeeInfoUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static GetEzlFeeInfoUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new GetEzlFeeInfoUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Direct construction for a caller already holding both dependencies.
   */
  public static GetEzlFeeInfoUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new GetEzlFeeInfoUseCase(dispatcherProvider, transportRepository);
  }
}
