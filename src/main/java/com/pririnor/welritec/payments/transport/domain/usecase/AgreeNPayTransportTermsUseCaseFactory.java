/*
 * Builds AgreeNPayTransportTermsUseCase for the dependency graph from a single provider, the
 * transport repository. Unlike the other transport term factories here, it takes no dispatcher
 * provider. get resolves the repository and passes it to newInstance.
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.payments.transport.data.TransportRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AgreeNPayTransportTermsUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreeNPayTransportTermsUseCaseFactory implements Factory<AgreeNPayTransportTermsUseCase> {
  /**
   * The sole input; resolved on each get with no caching in this factory.
   */
  public final Provider<TransportRepository> transportRepositoryProvider;

  public AgreeNPayTransportTermsUseCaseFactory(Provider<TransportRepository> transportRepositoryProvider) {
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public AgreeNPayTransportTermsUseCase get() {
    return newInstance(transportRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static AgreeNPayTransportTermsUseCaseFactory create(Provider<TransportRepository> transportRepositoryProvider) {
    return new AgreeNPayTransportTermsUseCaseFactory(transportRepositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand.
   */
  public static AgreeNPayTransportTermsUseCase newInstance(TransportRepository transportRepository) {
    return new AgreeNPayTransportTermsUseCase(transportRepository);
  }
}
