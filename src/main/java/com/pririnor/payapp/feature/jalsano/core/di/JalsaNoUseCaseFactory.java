/*
 * Supplies the NativeAuthRepository type that JalsaNoViewModel_Factory takes: get() resolves the
 * DataLayerManager and passes it to provideUseCase, which calls
 * JalsaNoDataModule.INSTANCE.provideJalsaNoRepository.
 */
package com.pririnor.payapp.feature.jalsano.core.di;

import datalayer.DataLayerManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import repository.NativeAuthRepository;

/**
 * Supplies NativeAuthRepository from the data layer manager through the data module. No scope or
 * qualifier is recorded, so nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JalsaNoUseCaseFactory implements Factory<NativeAuthRepository> {
  /**
   * Read only in get(), once per call.
   */
  public final Provider<DataLayerManager> dataLayerProvider;

  public JalsaNoUseCaseFactory(Provider<DataLayerManager> dataLayerProvider) {
    this.dataLayerProvider = dataLayerProvider;
  }

  @Override
  public NativeAuthRepository get() {
    return provideUseCase(dataLayerProvider.get());
  }

  public static JalsaNoUseCaseFactory create(Provider<DataLayerManager> dataLayerProvider) {
    return new JalsaNoUseCaseFactory(dataLayerProvider);
  }

  public static NativeAuthRepository provideUseCase(DataLayerManager dataLayer) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // repository handed on is never null.
    return Preconditions.checkNotNullFromProvides(JalsaNoDataModule.INSTANCE.provideJalsaNoRepository(dataLayer));
  }
}
