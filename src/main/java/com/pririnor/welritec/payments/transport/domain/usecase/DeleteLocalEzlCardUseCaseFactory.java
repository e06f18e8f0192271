/*
 * Builds DeleteLocalEzlCardUseCase objects on request: get() resolves a DispatcherProvider and a
 * TransportRepository through the stored providers and passes them to newInstance. Because no
 * result is kept, every get() returns a distinct use case object built from whatever the providers
 * return at that moment.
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
 * Dagger factory for DeleteLocalEzlCardUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteLocalEzlCardUseCaseFactory implements Factory<DeleteLocalEzlCardUseCase> {
  /**
   * Resolved per call, so the dispatcher's lifetime follows this provider's binding.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Assigns the providers as passed; a null here goes unnoticed until get() dereferences it.
   */
  public DeleteLocalEzlCardUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Gets the dispatcher, then the repository, in Java's argument order, and builds through
   * newInstance.
   */
  @Override
  public DeleteLocalEzlCardUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Static factory method with the same effect as the constructor.
   */
  public static DeleteLocalEzlCardUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new DeleteLocalEzlCardUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Lets a caller with both dependencies in hand create the use case without providers.
   */
  public static DeleteLocalEzlCardUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new DeleteLocalEzlCardUseCase(dispatcherProvider, transportRepository);
  }
}
