/*
 * Builds NpyViewModel instances for Dagger from a single WebViewModelParamValidator dependency.
 * create wraps the provider, and each get asks it for a validator and passes it through
 * newInstance to the view model constructor.
 */
package com.naver.android.techfinlib.npy;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

import com.naver.android.techfinlib.web.WebViewModelParamValidator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NpyViewModelFactory implements Factory<NpyViewModel> {
  public final Provider<WebViewModelParamValidator> webClientProvider;

  public NpyViewModelFactory(Provider<WebViewModelParamValidator> webClientProvider) {
    this.webClientProvider = webClientProvider;
  }

  @Override
  public NpyViewModel get() {
    // The provider is queried on every call, so whether view models share one validator depends on
    // how that provider is bound.
    return newInstance(webClientProvider.get());
  }

  public static NpyViewModelFactory create(Provider<WebViewModelParamValidator> webClientProvider) {
    return new NpyViewModelFactory(webClientProvider);
  }

  public static NpyViewModel newInstance(WebViewModelParamValidator webClient) {
    return new NpyViewModel(webClient);
  }
}
