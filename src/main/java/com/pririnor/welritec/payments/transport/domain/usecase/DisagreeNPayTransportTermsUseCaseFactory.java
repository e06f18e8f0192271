/*
 * Creates DisagreeNPayTransportTermsUseCase objects for the injection graph by obtaining a
 * DispatcherProvider and a TransportRepository from two held providers each time get() runs. No
 * use case is cached, so repeated calls return separate instances, and shared dependencies arise
 * only if the providers themselves return the same objects.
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
 * Dagger factory for DisagreeNPayTransportTermsUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisagreeNPayTransportTermsUseCaseFactory implements Factory<DisagreeNPayTransportTermsUseCase> {
  /**
   * Queried freshly on every get(), never at construction.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * No null checks or lookups happen here; the providers are only recorded for later use.
   */
  public DisagreeNPayTransportTermsUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * The dispatcher is fetched first and the repository second; an exception from the first
   * prevents the second lookup.
   */
  @Override
  public DisagreeNPayTransportTermsUseCase get() {
    return newInstance(dispatcherProviderProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Convenience creator equivalent to the constructor, giving a new factory per call.
   */
  public static DisagreeNPayTransportTermsUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TransportRepository> transportRepositoryProvider) {
    return new DisagreeNPayTransportTermsUseCaseFactory(dispatcherProviderProvider, transportRepositoryProvider);
  }

  /**
   * Constructs the use case from dependencies already held by the caller.
   */
  public static DisagreeNPayTransportTermsUseCase newInstance(DispatcherProvider dispatcherProvider, TransportRepository transportRepository) {
    return new DisagreeNPayTransportTermsUseCase(dispatcherProvider, transportRepository);
  }
}
