package com.pririnor.payapp.feature.jalsano.core.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Wraps the API in a new JalsaNoRemoteDataSource on each get(). Any reuse has to come from
 * whoever holds this factory.
 */
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class JalsaNoRemoteDataSource_Factory implements Factory<JalsaNoRemoteDataSource> {
  /**
   * Despite the name, this provider supplies the JalsaNoApi, not a data source.
   */
  public final Provider<JalsaNoApi> remoteDataSourceProvider;

  public JalsaNoRemoteDataSource_Factory(Provider<JalsaNoApi> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public JalsaNoRemoteDataSource get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static JalsaNoRemoteDataSource_Factory create(
      Provider<JalsaNoApi> remoteDataSourceProvider) {
    return new JalsaNoRemoteDataSource_Factory(remoteDataSourceProvider);
  }

  public static JalsaNoRemoteDataSource newInstance(JalsaNoApi remoteDataSource) {
    return new JalsaNoRemoteDataSource(remoteDataSource);
  }
}
