/*
 * Dagger factory whose product is GetEzlTermsStateUseCase, whatever the factory's name suggests.
 * It needs only the repository provider. create() keeps that provider, and get() resolves it on
 * every call before passing it to newInstance().
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.payments.transport.data.TransportRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetEzlTermsStateUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransportDataTargetFactory implements Factory<GetEzlTermsStateUseCase> {
  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Stores the provider; resolution waits until get() is called.
   */
  public TransportDataTargetFactory(Provider<TransportRepository> transportRepositoryProvider) {
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public GetEzlTermsStateUseCase get() {
    // Builds a new GetEzlTermsStateUseCase on every call.
    return newInstance(transportRepositoryProvider.get());
  }

  public static TransportDataTargetFactory create(Provider<TransportRepository> transportRepositoryProvider) {
    return new TransportDataTargetFactory(transportRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can construct the use case here without a provider.
   */
  public static GetEzlTermsStateUseCase newInstance(TransportRepository transportRepository) {
    return new GetEzlTermsStateUseCase(transportRepository);
  }
}
