package com.pririnor.payapp.feature.jalsano.core.di;

import datalayer.DataLayerManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jalsano.JalsaNoRepository2;

/**
 * Supplies JalsaNoRepository2 from the data layer manager through the data module. No scope or
 * qualifier is recorded, so nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JalsaNoUseCaseFactory implements Factory<JalsaNoRepository2> {
  public final Provider<DataLayerManager> dataLayerProvider;

  public JalsaNoUseCaseFactory(Provider<DataLayerManager> dataLayerProvider) {
    this.dataLayerProvider = dataLayerProvider;
  }

  @Override
  public JalsaNoRepository2 get() {
    return provideUseCase(dataLayerProvider.get());
  }

  public static JalsaNoUseCaseFactory create(Provider<DataLayerManager> dataLayerProvider) {
    return new JalsaNoUseCaseFactory(dataLayerProvider);
  }

  public static JalsaNoRepository2 provideUseCase(DataLayerManager dataLayer) {
    return Preconditions.f(JalsaNoDataModule.INSTANCE.provideJalsaNoRepository(dataLayer));
  }
}
