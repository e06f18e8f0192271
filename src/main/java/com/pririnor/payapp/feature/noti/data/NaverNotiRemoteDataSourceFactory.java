/*
 * Builds the remote notification data source from a NotiApi supplied by its provider. Each get()
 * constructs a new data source, and the DataLayerScope in the metadata is what lets the component
 * share one. create() builds the factory from a provider, while newInstance() builds the data
 * source from a ready NotiApi.
 */
package com.pririnor.payapp.feature.noti.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class NaverNotiRemoteDataSourceFactory implements Factory<NaverNotiRemoteDataSource> {
  public final Provider<NotiApi> remoteServiceProvider;

  public NaverNotiRemoteDataSourceFactory(Provider<NotiApi> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public NaverNotiRemoteDataSource get() {
    return newInstance(remoteServiceProvider.get());
  }

  public static NaverNotiRemoteDataSourceFactory create(Provider<NotiApi> remoteServiceProvider) {
    return new NaverNotiRemoteDataSourceFactory(remoteServiceProvider);
  }

  public static NaverNotiRemoteDataSource newInstance(NotiApi remoteService) {
    return new NaverNotiRemoteDataSource(remoteService);
  }
}
