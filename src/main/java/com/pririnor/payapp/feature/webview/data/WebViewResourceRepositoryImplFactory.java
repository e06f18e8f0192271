/*
 * Supplies WebViewResourceRepositoryImpl objects for Dagger by wrapping a provider of
 * WebViewResourceDataSource. get pulls one data source and hands it to newInstance, which calls
 * the repository constructor, so every get yields a new repository over whatever data source the
 * provider returns.
 */
package com.pririnor.payapp.feature.webview.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.core.di.Remote")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class WebViewResourceRepositoryImplFactory implements Factory<WebViewResourceRepositoryImpl> {
  public final Provider<WebViewResourceDataSource> dataSourceProvider;

  public WebViewResourceRepositoryImplFactory(
      Provider<WebViewResourceDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static WebViewResourceRepositoryImplFactory create(
      Provider<WebViewResourceDataSource> dataSourceProvider) {
    return new WebViewResourceRepositoryImplFactory(dataSourceProvider);
  }

  public static WebViewResourceRepositoryImpl newInstance(WebViewResourceDataSource dataSource) {
    return new WebViewResourceRepositoryImpl(dataSource);
  }

  @Override
  public WebViewResourceRepositoryImpl get() {
    // No null check is made: the repository is built with whatever the provider gives back.
    return newInstance(dataSourceProvider.get());
  }
}
