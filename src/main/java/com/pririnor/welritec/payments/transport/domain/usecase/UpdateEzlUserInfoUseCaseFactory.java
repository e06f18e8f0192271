/*
 * Makes UpdateEzlUserInfoUseCase objects for Dagger. The generated component calls create() with a
 * dispatcher provider and a repository provider. get() resolves both providers and passes them to
 * newInstance(), which calls the constructor. Because the providers are read on every call, each
 * product depends on what they return at that moment.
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
 * Dagger factory for UpdateEzlUserInfoUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateEzlUserInfoUseCaseFactory implements Factory<UpdateEzlUserInfoUseCase> {
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Only assigns the two providers; nothing is resolved at construction time.
   */
  public UpdateEzlUserInfoUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public UpdateEzlUserInfoUseCase get() {
    // Arguments are given in constructor order, dispatcher then repository.
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static UpdateEzlUserInfoUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new UpdateEzlUserInfoUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * The single constructor call site that must track any change to the use case's parameters.
   */
  public static UpdateEzlUserInfoUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new UpdateEzlUserInfoUseCase(dispatcherProvider, transportRepository);
  }
}
