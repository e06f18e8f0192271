/*
 * Fills the injected fields of an already-created BlobFileDownloader instead of constructing one:
 * the coroutine scope, the dispatcher provider and the WebViewBlobDataController. The constructor
 * and create only store the three providers. injectMembers resolves each provider and delegates to
 * one static setter per field. Callers that already hold the values can use those setters directly
 * to set a single field without the providers.
 */
package com.pririnor.payapp.feature.webview.base.download.downloader;

import app.di.factory.DispatcherProvider;

import com.pririnor.payapp.feature.webview.base.download.WebViewBlobDataController;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class BlobFileDownloaderMembersInjector implements MembersInjector<BlobFileDownloader> {
  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<WebViewBlobDataController> blobDataControllerProvider;

  public BlobFileDownloaderMembersInjector(Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WebViewBlobDataController> blobDataControllerProvider) {
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.blobDataControllerProvider = blobDataControllerProvider;
  }

  public static MembersInjector<BlobFileDownloader> create(
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WebViewBlobDataController> blobDataControllerProvider) {
    return new BlobFileDownloaderMembersInjector(appScopeProvider, dispatcherProvider, blobDataControllerProvider);
  }

  @Override
  public void injectMembers(BlobFileDownloader instance) {
    // Fields are set in the order appScope, dispatcherProvider, blobDataController, and each
    // provider is queried once per call. Calling injectMembers again on the same object overwrites
    // all three fields with freshly provided values.
    injectAppScope(instance, appScopeProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectBlobDataController(instance, blobDataControllerProvider.get());
  }

  /**
   * The static setters write straight to the target's field, so each field must stay non-private
   * and inside this package. The annotation names the exact field each setter writes.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.download.downloader.BlobFileDownloader.appScope")
  public static void injectAppScope(BlobFileDownloader instance, AppCoroutineScope appScope) {
    instance.appScope = appScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.download.downloader.BlobFileDownloader.dispatcherProvider")
  public static void injectDispatcherProvider(BlobFileDownloader instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.download.downloader.BlobFileDownloader.blobDataController")
  public static void injectBlobDataController(BlobFileDownloader instance,
      WebViewBlobDataController blobDataController) {
    // Values are assigned exactly as given, with no null check here.
    instance.blobDataController = blobDataController;
  }
}
