/*
 * Builds OverseasConfigurationsDownloader objects from five dependencies: a local and a remote
 * CommonPayDataSource, the OverseasConfigurationsCache, an AppCoroutineScope and a
 * DispatcherProvider. The constructor or create() stores one provider per dependency. Each get()
 * resolves all five in that order and passes the values to newInstance, which calls the downloader
 * constructor. The factory keeps no instance, so each get() returns a new downloader and asks the
 * cache provider again for its cache.
 */
package com.pririnor.payapp.common.overseasconfig;

import app.di.factory.DispatcherProvider;
import com.pririnor.payapp.core.pay.data.CommonPayDataSource;
import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * DataLayerScope is recorded as the scope. The Local and Remote qualifiers tell apart the two
 * dependencies that share the CommonPayDataSource type.
 */
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata({
    "com.pririnor.payapp.core.di.Local",
    "com.pririnor.payapp.core.di.Remote"
})
@DaggerGenerated
public final class OverseasConfigurationsDownloaderFactory implements Factory<OverseasConfigurationsDownloader> {
  // The two data source providers have the same type, so only their position separates them.
  // Passing them to the constructor or create() in swapped order still compiles, but the
  // downloader would then receive the remote source as its local one and the local source as its
  // remote one.
  public final Provider<CommonPayDataSource> localDataSourceProvider;

  public final Provider<CommonPayDataSource> remoteDataSourceProvider;

  public final Provider<OverseasConfigurationsCache> overseasConfigurationsCacheProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public OverseasConfigurationsDownloaderFactory(Provider<CommonPayDataSource> localDataSourceProvider,
      Provider<CommonPayDataSource> remoteDataSourceProvider,
      Provider<OverseasConfigurationsCache> overseasConfigurationsCacheProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.overseasConfigurationsCacheProvider = overseasConfigurationsCacheProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OverseasConfigurationsDownloader get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), overseasConfigurationsCacheProvider.get(), applicationScopeProvider.get(), dispatcherProvider.get());
  }

  public static OverseasConfigurationsDownloaderFactory create(
      Provider<CommonPayDataSource> localDataSourceProvider,
      Provider<CommonPayDataSource> remoteDataSourceProvider,
      Provider<OverseasConfigurationsCache> overseasConfigurationsCacheProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OverseasConfigurationsDownloaderFactory(localDataSourceProvider, remoteDataSourceProvider, overseasConfigurationsCacheProvider, applicationScopeProvider, dispatcherProvider);
  }

  public static OverseasConfigurationsDownloader newInstance(CommonPayDataSource localDataSource,
      CommonPayDataSource remoteDataSource,
      OverseasConfigurationsCache overseasConfigurationsCache,
      AppCoroutineScope applicationScope, DispatcherProvider dispatcherProvider) {
    return new OverseasConfigurationsDownloader(localDataSource, remoteDataSource, overseasConfigurationsCache, applicationScope, dispatcherProvider);
  }
}
