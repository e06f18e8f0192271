/*
 * Produces GetEzlTermsUrlUseCase objects, taking a DispatcherProvider and a TransportRepository
 * from two providers every time get() is called. Since only providers are stored, each request
 * results in a separate use case instance.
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
 * Dagger factory for GetEzlTermsUrlUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEzlTermsUrlUseCaseFactory implements Factory<GetEzlTermsUrlUseCase> {
  /**
   * Consulted per call rather than once.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * No dependency is resolved at construction; a null provider fails only later inside get().
   */
  public GetEzlTermsUrlUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Resolves the dispatcher before the repository; if the first throws, the repository provider is
   * not consulted.
   */
  @Override
  public GetEzlTermsUrlUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  public static GetEzlTermsUrlUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new GetEzlTermsUrlUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Builds the use case from given dependencies without any provider.
   */
  public static GetEzlTermsUrlUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new GetEzlTermsUrlUseCase(dispatcherProvider, transportRepository);
  }
}
