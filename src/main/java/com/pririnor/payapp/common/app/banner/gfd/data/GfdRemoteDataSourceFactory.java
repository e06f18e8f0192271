/*
 * Builds a GfdRemoteDataSource around a GfdApi, asking the provider for the API each time get()
 * runs and passing it to the constructor through newInstance. The recorded scope is the
 * DataLayerScope annotation, not Singleton, and get() itself keeps no instance.
 */
package com.pririnor.payapp.common.app.banner.gfd.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class GfdRemoteDataSourceFactory implements Factory<GfdRemoteDataSource> {
  public final Provider<GfdApi> gfdApiProvider;

  public GfdRemoteDataSourceFactory(Provider<GfdApi> gfdApiProvider) {
    this.gfdApiProvider = gfdApiProvider;
  }

  @Override
  public GfdRemoteDataSource get() {
    return newInstance(gfdApiProvider.get());
  }

  public static GfdRemoteDataSourceFactory create(Provider<GfdApi> gfdApiProvider) {
    return new GfdRemoteDataSourceFactory(gfdApiProvider);
  }

  public static GfdRemoteDataSource newInstance(GfdApi gfdApi) {
    return new GfdRemoteDataSource(gfdApi);
  }
}
