/*
 * Builds SyncEzlDataUseCase objects whose only dependency is a TransportRepository fetched from
 * one provider per get(). No dispatcher is involved, and no instance is cached, so each call
 * produces a new use case.
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.payments.transport.data.TransportRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SyncEzlDataUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EzlAuthDataSourceFactory implements Factory<SyncEzlDataUseCase> {
  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Only stores the provider; the repository is not resolved until get().
   */
  public EzlAuthDataSourceFactory(Provider<TransportRepository> transportRepositoryProvider) {
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * One provider lookup per call, then construction through newInstance; a provider exception
   * propagates unchanged.
   */
  @Override
  public SyncEzlDataUseCase get() {
    return newInstance(transportRepositoryProvider.get());
  }

  public static EzlAuthDataSourceFactory create(Provider<TransportRepository> transportRepositoryProvider) {
    return new EzlAuthDataSourceFactory(transportRepositoryProvider);
  }

  /**
   * Direct construction from a repository the caller already holds.
   */
  public static SyncEzlDataUseCase newInstance(TransportRepository transportRepository) {
    return new SyncEzlDataUseCase(transportRepository);
  }
}
