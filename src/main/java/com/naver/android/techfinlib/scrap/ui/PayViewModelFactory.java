/*
 * Supplies PayViewModel objects to Dagger. get reads a PayScrapApi from myAssetProvider and a
 * WebViewModelParamValidator from webBridgeProvider, then passes them through newInstance to the
 * constructor. Nothing is cached, so each get call creates a separate view model with freshly
 * provided arguments.
 */
package com.naver.android.techfinlib.scrap.ui;

import com.naver.android.techfinlib.nativeapi.myasset.PayScrapApi;
import com.naver.android.techfinlib.web.WebViewModelParamValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayViewModelFactory implements Factory<PayViewModel> {
  public final Provider<PayScrapApi> myAssetProvider;

  public final Provider<WebViewModelParamValidator> webBridgeProvider;

  public PayViewModelFactory(Provider<PayScrapApi> myAssetProvider,
      Provider<WebViewModelParamValidator> webBridgeProvider) {
    this.myAssetProvider = myAssetProvider;
    this.webBridgeProvider = webBridgeProvider;
  }

  @Override
  public PayViewModel get() {
    // The PayScrapApi provider is queried first and the validator provider second, because Java
    // evaluates arguments left to right.
    return newInstance(myAssetProvider.get(), webBridgeProvider.get());
  }

  public static PayViewModelFactory create(Provider<PayScrapApi> myAssetProvider,
      Provider<WebViewModelParamValidator> webBridgeProvider) {
    return new PayViewModelFactory(myAssetProvider, webBridgeProvider);
  }

  public static PayViewModel newInstance(PayScrapApi myAsset,
      WebViewModelParamValidator webBridge) {
    return new PayViewModel(myAsset, webBridge);
  }
}
