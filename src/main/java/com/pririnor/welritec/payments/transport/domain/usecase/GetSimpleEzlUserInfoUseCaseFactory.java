/*
 * Builds GetSimpleEzlUserInfoUseCase objects for the Dagger graph. The component passes in two
 * providers through create(). Each get() asks both providers for a value at that moment and hands
 * the values to newInstance(), which runs the use-case constructor. newInstance() can also be
 * called directly with dependencies that are already built. The factory holds no state beyond the
 * two providers.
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
 * Dagger factory for GetSimpleEzlUserInfoUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSimpleEzlUserInfoUseCaseFactory implements Factory<GetSimpleEzlUserInfoUseCase> {
  /**
   * Read again on every get(), so whether the dispatcher is shared across use cases depends on how
   * this provider is bound.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  public GetSimpleEzlUserInfoUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public GetSimpleEzlUserInfoUseCase get() {
    // The arguments follow the constructor order: dispatcher first, then repository.
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static GetSimpleEzlUserInfoUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new GetSimpleEzlUserInfoUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * This is the only place that calls the use-case constructor, so a change to the constructor's
   * parameters must be mirrored here.
   */
  public static GetSimpleEzlUserInfoUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new GetSimpleEzlUserInfoUseCase(dispatcherProvider, transportRepository);
  }
}
