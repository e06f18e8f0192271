/*
 * Builds WalletFdsHelper objects from three dependency providers. create stores the providers, and
 * each get call pulls a current value from every provider and passes them to newInstance, which
 * calls the constructor. newInstance can also be called directly with values that are already
 * built.
 */
package com.pririnor.payapp.feature.wallet.ui.support;

import com.pririnor.payapp.feature.jalsano.core.domain.usecase.CreateSessionKeyUseCase;

import app.webview.nav.WebViewNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.http3.WebStorageProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WalletFdsHelper_Factory implements Factory<WalletFdsHelper> {
  /**
   * Typed WebViewNavigator even though it is named for an in-app browser; its value becomes the
   * helper's first constructor argument.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<WebStorageProvider> webStorageProvider;

  public final Provider<CreateSessionKeyUseCase> createSessionKeyUseCaseProvider;

  public WalletFdsHelper_Factory(Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<WebStorageProvider> webStorageProvider,
      Provider<CreateSessionKeyUseCase> createSessionKeyUseCaseProvider) {
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.webStorageProvider = webStorageProvider;
    this.createSessionKeyUseCaseProvider = createSessionKeyUseCaseProvider;
  }

  @Override
  public WalletFdsHelper get() {
    // Nothing is cached here: despite the Singleton scope metadata, every get builds a new helper,
    // so any reuse of one instance has to happen outside this factory.
    return newInstance(inAppBrowserProvider.get(), webStorageProvider.get(), createSessionKeyUseCaseProvider.get());
  }

  public static WalletFdsHelper_Factory create(
      Provider<WebViewNavigator> inAppBrowserProvider, Provider<WebStorageProvider> webStorageProvider,
      Provider<CreateSessionKeyUseCase> createSessionKeyUseCaseProvider) {
    return new WalletFdsHelper_Factory(inAppBrowserProvider, webStorageProvider, createSessionKeyUseCaseProvider);
  }

  public static WalletFdsHelper newInstance(WebViewNavigator inAppBrowser,
      WebStorageProvider webStorageProvider, CreateSessionKeyUseCase createSessionKeyUseCase) {
    return new WalletFdsHelper(inAppBrowser, webStorageProvider, createSessionKeyUseCase);
  }
}
