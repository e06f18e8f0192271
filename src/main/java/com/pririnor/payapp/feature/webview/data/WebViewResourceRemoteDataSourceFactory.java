/*
 * Builds WebViewResourceRemoteDataSource objects for Dagger from a provider of
 * WebViewResourceDataApi. get asks the provider for one API object and passes it to newInstance,
 * which calls the constructor; this class caches nothing, so every get returns a new data source.
 */
package com.pririnor.payapp.feature.webview.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class WebViewResourceRemoteDataSourceFactory implements Factory<WebViewResourceRemoteDataSource> {
  public final Provider<WebViewResourceDataApi> apiProvider;

  public WebViewResourceRemoteDataSourceFactory(Provider<WebViewResourceDataApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static WebViewResourceRemoteDataSourceFactory create(
      Provider<WebViewResourceDataApi> apiProvider) {
    return new WebViewResourceRemoteDataSourceFactory(apiProvider);
  }

  public static WebViewResourceRemoteDataSource newInstance(WebViewResourceDataApi api) {
    return new WebViewResourceRemoteDataSource(api);
  }

  @Override
  public WebViewResourceRemoteDataSource get() {
    // The API is fetched from the provider on each get, not once when the factory is built.
    return newInstance(apiProvider.get());
  }
}
