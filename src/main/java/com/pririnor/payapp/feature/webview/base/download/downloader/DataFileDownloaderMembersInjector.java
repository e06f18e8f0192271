/*
 * Fills the injected fields of an existing DataFileDownloader, its AppCoroutineScope and its
 * DispatcherProvider, rather than creating the object. The constructor and create only keep the
 * two providers. injectMembers resolves them and calls one static setter per field. Unlike
 * BlobFileDownloaderMembersInjector, no WebViewBlobDataController is injected.
 */
package com.pririnor.payapp.feature.webview.base.download.downloader;

import app.di.factory.DispatcherProvider;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class DataFileDownloaderMembersInjector implements MembersInjector<DataFileDownloader> {
  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public DataFileDownloaderMembersInjector(Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<DataFileDownloader> create(
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DataFileDownloaderMembersInjector(appScopeProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(DataFileDownloader instance) {
    // The scope is written before the dispatcher provider, each from one provider call. Repeating
    // injectMembers on the same instance replaces both fields.
    injectAppScope(instance, appScopeProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * Direct field assignment from this class requires the target field to be non-private and in the
   * same package. The annotation records which field is written.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.download.downloader.DataFileDownloader.appScope")
  public static void injectAppScope(DataFileDownloader instance, AppCoroutineScope appScope) {
    instance.appScope = appScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.download.downloader.DataFileDownloader.dispatcherProvider")
  public static void injectDispatcherProvider(DataFileDownloader instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
