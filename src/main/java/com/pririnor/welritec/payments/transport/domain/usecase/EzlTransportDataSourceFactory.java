/*
 * Builds ClearEzlDataUseCase objects whose single dependency, a TransportRepository, is pulled
 * from one provider on each get(). Since the factory stores only the provider, every call returns
 * a new use case.
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.payments.transport.data.TransportRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ClearEzlDataUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EzlTransportDataSourceFactory implements Factory<ClearEzlDataUseCase> {
  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * Stores the provider unchecked; resolution waits until get().
   */
  public EzlTransportDataSourceFactory(Provider<TransportRepository> transportRepositoryProvider) {
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  /**
   * One lookup, then construction through newInstance, so both creation paths share one step.
   */
  @Override
  public ClearEzlDataUseCase get() {
    return newInstance(transportRepositoryProvider.get());
  }

  public static EzlTransportDataSourceFactory create(Provider<TransportRepository> transportRepositoryProvider) {
    return new EzlTransportDataSourceFactory(transportRepositoryProvider);
  }

  /**
   * Lets a caller holding a repository construct the use case without a provider.
   */
  public static ClearEzlDataUseCase newInstance(TransportRepository transportRepository) {
    return new ClearEzlDataUseCase(transportRepository);
  }
}
