/*
 * Supplies AppsFlyerOneLinkTransformer instances that wrap an AppsFlyerHandler. No scope or
 * qualifier is recorded, so each get resolves the handler provider and constructs a fresh
 * transformer.
 */
package com.pririnor.payapp.common.app.scheme;

import com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerOneLinkTransformerFactory implements Factory<AppsFlyerOneLinkTransformer> {
  public final Provider<AppsFlyerHandler> appsFlyerHandlerProvider;

  public AppsFlyerOneLinkTransformerFactory(Provider<AppsFlyerHandler> appsFlyerHandlerProvider) {
    this.appsFlyerHandlerProvider = appsFlyerHandlerProvider;
  }

  @Override
  public AppsFlyerOneLinkTransformer get() {
    return newInstance(appsFlyerHandlerProvider.get());
  }

  public static AppsFlyerOneLinkTransformerFactory create(
      Provider<AppsFlyerHandler> appsFlyerHandlerProvider) {
    return new AppsFlyerOneLinkTransformerFactory(appsFlyerHandlerProvider);
  }

  /**
   * Calls the constructor directly and applies no null check, since a constructor cannot return
   * null.
   */
  public static AppsFlyerOneLinkTransformer newInstance(AppsFlyerHandler appsFlyerHandler) {
    return new AppsFlyerOneLinkTransformer(appsFlyerHandler);
  }
}
