/*
 * Dagger factory that builds a WebViewFileDownloadSupport from an application Context, an
 * AppCoroutineScope and a DispatcherProvider. The three providers are only stored by the
 * constructor and create, and they are resolved when get() runs. get() passes the values to
 * newInstance, which calls the WebViewFileDownloadSupport constructor. The binding is unscoped and
 * the factory keeps nothing, so each get() creates a new WebViewFileDownloadSupport.
 */
package com.pririnor.payapp.feature.webview.base.download;

import android.content.Context;

import app.di.factory.DispatcherProvider;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier records that contextProvider is bound to Hilt's application Context. Whatever the
 * download support keeps therefore lives as long as the app, not as long as one screen.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebViewFileDownloadSupportFactory implements Factory<WebViewFileDownloadSupport> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public WebViewFileDownloadSupportFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WebViewFileDownloadSupport get() {
    return newInstance(contextProvider.get(), appScopeProvider.get(), dispatcherProvider.get());
  }

  public static WebViewFileDownloadSupportFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new WebViewFileDownloadSupportFactory(contextProvider, appScopeProvider, dispatcherProvider);
  }

  public static WebViewFileDownloadSupport newInstance(Context context,
      AppCoroutineScope appScope, DispatcherProvider dispatcherProvider) {
    return new WebViewFileDownloadSupport(context, appScope, dispatcherProvider);
  }
}
