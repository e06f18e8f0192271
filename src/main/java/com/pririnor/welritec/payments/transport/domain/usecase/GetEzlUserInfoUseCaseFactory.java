/*
 * Creates GetEzlUserInfoUseCase objects for the injection graph by resolving a DispatcherProvider
 * and a TransportRepository through stored providers on each get(). No use case is kept, so each
 * call returns a new one.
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
 * Dagger factory for GetEzlUserInfoUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEzlUserInfoUseCaseFactory implements Factory<GetEzlUserInfoUseCase> {
  /**
   * Asked for a dispatcher on every get().
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Keeps both providers unchanged and unchecked until get() uses them.
   */
  public GetEzlUserInfoUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Left-to-right evaluation fetches the dispatcher, then the repository, before newInstance
   * constructs the use case.
   */
  @Override
  public GetEzlUserInfoUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static GetEzlUserInfoUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new GetEzlUserInfoUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Lets callers with both dependencies skip the providers entirely.
   */
  public static GetEzlUserInfoUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new GetEzlUserInfoUseCase(dispatcherProvider, transportRepository);
  }
}
