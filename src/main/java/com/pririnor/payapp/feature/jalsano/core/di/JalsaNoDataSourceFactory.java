/*
 * Supplies an ApiRouterFacade built from the DataLayerManager: get() resolves the manager and
 * hands it to provideRepository, which calls JalsaNoDataModule.INSTANCE.provideApiRouteResolver
 * and throws NullPointerException on a null result.
 */
package com.pririnor.payapp.feature.jalsano.core.di;

import apiroute2.ApiRouterFacade;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datalayer.DataLayerManager;

/**
 * No scope is recorded, so nothing outside this factory caches the facade either; each get() goes
 * back to the module.
 */
@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.feature.jalsano.core.di.JalsaNoModule")
@DaggerGenerated
public final class JalsaNoDataSourceFactory implements Factory<ApiRouterFacade> {
  public final Provider<DataLayerManager> dataLayerProvider;

  public JalsaNoDataSourceFactory(Provider<DataLayerManager> dataLayerProvider) {
    this.dataLayerProvider = dataLayerProvider;
  }

  @Override
  public ApiRouterFacade get() {
    return provideRepository(dataLayerProvider.get());
  }

  public static JalsaNoDataSourceFactory create(Provider<DataLayerManager> dataLayerProvider) {
    return new JalsaNoDataSourceFactory(dataLayerProvider);
  }

  public static ApiRouterFacade provideRepository(DataLayerManager dataLayer) {
    return Preconditions.checkNotNullFromProvides(JalsaNoDataModule.INSTANCE.provideApiRouteResolver(dataLayer));
  }
}
