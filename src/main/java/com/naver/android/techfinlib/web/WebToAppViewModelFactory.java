/*
 * Supplies WebToAppViewModel objects to Dagger. get reads one WebViewModelParamValidator from the
 * stored provider, and newInstance passes it to the constructor, so each call builds a new view
 * model.
 */
package com.naver.android.techfinlib.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebToAppViewModelFactory implements Factory<WebToAppViewModel> {
  public final Provider<WebViewModelParamValidator> bridgeProvider;

  public WebToAppViewModelFactory(Provider<WebViewModelParamValidator> bridgeProvider) {
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public WebToAppViewModel get() {
    return newInstance(bridgeProvider.get());
  }

  public static WebToAppViewModelFactory create(
      Provider<WebViewModelParamValidator> bridgeProvider) {
    return new WebToAppViewModelFactory(bridgeProvider);
  }

  /**
   * Builds the view model from an existing validator without going through a provider.
   */
  public static WebToAppViewModel newInstance(WebViewModelParamValidator bridge) {
    return new WebToAppViewModel(bridge);
  }
}
