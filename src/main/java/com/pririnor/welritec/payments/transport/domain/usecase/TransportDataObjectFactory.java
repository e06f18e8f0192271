/*
 * Dagger factory whose product is EzlDefaultUseCase, despite the factory's own name. It depends on
 * a single repository provider and takes no dispatcher. create() stores the provider, and each
 * get() reads it and builds the use case through newInstance().
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.payments.transport.data.TransportRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for EzlDefaultUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransportDataObjectFactory implements Factory<EzlDefaultUseCase> {
  public final Provider<TransportRepository> transportRepositoryProvider;

  /**
   * The only dependency; it is read on every get().
   */
  public TransportDataObjectFactory(Provider<TransportRepository> transportRepositoryProvider) {
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public EzlDefaultUseCase get() {
    // A new EzlDefaultUseCase on each call, wrapping whatever repository the provider returns now.
    return newInstance(transportRepositoryProvider.get());
  }

  public static TransportDataObjectFactory create(Provider<TransportRepository> transportRepositoryProvider) {
    return new TransportDataObjectFactory(transportRepositoryProvider);
  }

  /**
   * The only constructor call for EzlDefaultUseCase in this factory.
   */
  public static EzlDefaultUseCase newInstance(TransportRepository transportRepository) {
    return new EzlDefaultUseCase(transportRepository);
  }
}
