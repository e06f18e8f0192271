/*
 * Dagger factory that builds a WebViewBlobDataController from a DispatcherProvider. The field
 * blobDataControllerProvider is typed to supply that DispatcherProvider, which newInstance hands
 * to the controller's constructor. The Singleton scope is recorded only as metadata; get() itself
 * constructs a new controller on every call, so any single shared instance depends on the
 * component caching this factory's result.
 */
package com.pririnor.payapp.feature.webview.base.download;

import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebViewBlobDataControllerFactory implements Factory<WebViewBlobDataController> {
  public final Provider<DispatcherProvider> blobDataControllerProvider;

  public WebViewBlobDataControllerFactory(
      Provider<DispatcherProvider> blobDataControllerProvider) {
    this.blobDataControllerProvider = blobDataControllerProvider;
  }

  @Override
  public WebViewBlobDataController get() {
    return newInstance(blobDataControllerProvider.get());
  }

  public static WebViewBlobDataControllerFactory create(
      Provider<DispatcherProvider> blobDataControllerProvider) {
    return new WebViewBlobDataControllerFactory(blobDataControllerProvider);
  }

  public static WebViewBlobDataController newInstance(DispatcherProvider dispatcherProvider) {
    return new WebViewBlobDataController(dispatcherProvider);
  }
}
