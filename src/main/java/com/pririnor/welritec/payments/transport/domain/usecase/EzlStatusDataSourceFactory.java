/*
 * Creates GetEzlUserInfoStateUseCase objects from a TransportRepository resolved through one
 * provider each time get() runs. There is no dispatcher dependency and no caching, so each request
 * builds a separate use case.
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.payments.transport.data.TransportRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetEzlUserInfoStateUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EzlStatusDataSourceFactory implements Factory<GetEzlUserInfoStateUseCase> {
  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Keeps the provider for later; nothing is looked up during construction.
   */
  public EzlStatusDataSourceFactory(Provider<TransportRepository> transportRepositoryProvider) {
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * Fetches the repository per call; if the provider throws, no use case is created and the
   * exception propagates.
   */
  @Override
  public GetEzlUserInfoStateUseCase get() {
    return newInstance(transportRepositoryProvider.get());
  }

  public static EzlStatusDataSourceFactory create(Provider<TransportRepository> transportRepositoryProvider) {
    return new EzlStatusDataSourceFactory(transportRepositoryProvider);
  }

  /**
   * Builds the use case straight from a supplied repository.
   */
  public static GetEzlUserInfoStateUseCase newInstance(TransportRepository transportRepository) {
    return new GetEzlUserInfoStateUseCase(transportRepository);
  }
}
