/*
 * Supplies JalsaNoRepositoryImpl to the dependency graph, feeding it a JalsaNoDataSource. create()
 * only stores the provider, and get() and newInstance share one construction path, so code already
 * holding a data source can call newInstance without any provider.
 */
package com.pririnor.payapp.feature.jalsano.core.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() resolves the data source provider and builds a new repository. The Remote qualifier
 * recorded above is tied to which JalsaNoDataSource feeds it.
 */
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.core.di.Remote")
@DaggerGenerated
public final class JalsaNoRepositoryImpl_Factory implements Factory<JalsaNoRepositoryImpl> {
  /**
   * Held for the factory's lifetime and read only inside get(), never in the constructor, so no
   * data source is resolved before the first get().
   */
  public final Provider<JalsaNoDataSource> remoteDataSourceProvider;

  public JalsaNoRepositoryImpl_Factory(Provider<JalsaNoDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public JalsaNoRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static JalsaNoRepositoryImpl_Factory create(
      Provider<JalsaNoDataSource> remoteDataSourceProvider) {
    return new JalsaNoRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static JalsaNoRepositoryImpl newInstance(JalsaNoDataSource remoteDataSource) {
    return new JalsaNoRepositoryImpl(remoteDataSource);
  }
}
