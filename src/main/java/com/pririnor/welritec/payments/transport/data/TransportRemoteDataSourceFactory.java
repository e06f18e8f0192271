/*
 * Builds TransportRemoteDataSource objects from a TrafficEventHandler, an EzlApi, a WelriTecApi
 * and a DispatcherProvider. create() keeps the four providers. get() resolves them and passes them
 * through newInstance to the constructor in that order. Each get() yields a new data source.
 */
package com.pririnor.welritec.payments.transport.data;

import app.purse.TrafficEventHandler;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

import transportapi.EzlApi;
import transportapi.WelriTecApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransportRemoteDataSourceFactory implements Factory<TransportRemoteDataSource> {
  /**
   * Supplies the TrafficEventHandler, which is the first constructor argument.
   */
  public final Provider<TrafficEventHandler> apiServiceProvider;

  public final Provider<EzlApi> apiClientProvider;

  /**
   * Supplies the WelriTecApi, which is passed third. The EzlApi from apiClientProvider comes second.
   */
  public final Provider<WelriTecApi> configStoreProvider;

  /**
   * Supplies the DispatcherProvider, which is the last constructor argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public TransportRemoteDataSourceFactory(Provider<TrafficEventHandler> apiServiceProvider,
      Provider<EzlApi> apiClientProvider, Provider<WelriTecApi> configStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiClientProvider = apiClientProvider;
    this.configStoreProvider = configStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TransportRemoteDataSource get() {
    // Each provider is read here, once per call. The four types all differ, so a swapped argument
    // fails to compile instead of passing the wrong API.
    return newInstance(apiServiceProvider.get(), apiClientProvider.get(), configStoreProvider.get(), dispatcherProvider.get());
  }

  public static TransportRemoteDataSourceFactory create(
      Provider<TrafficEventHandler> apiServiceProvider, Provider<EzlApi> apiClientProvider,
      Provider<WelriTecApi> configStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // This only stores the providers. No dependency is resolved until get() runs.
    return new TransportRemoteDataSourceFactory(apiServiceProvider, apiClientProvider, configStoreProvider, dispatcherProvider);
  }

  /**
   * The order must stay handler, EzlApi, WelriTecApi, dispatcher to match the constructor.
   */
  public static TransportRemoteDataSource newInstance(TrafficEventHandler apiServiceProvider,
      EzlApi apiClientProvider, WelriTecApi configStoreProvider,
                                                      DispatcherProvider dispatcherProvider) {
    return new TransportRemoteDataSource(apiServiceProvider, apiClientProvider, configStoreProvider, dispatcherProvider);
  }
}
