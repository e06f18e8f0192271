/*
 * Dagger factory that turns the AppInfo2 from its provider into a new GfpBannerInitializer. The
 * Singleton scope is only recorded in @ScopeMetadata: get() creates a fresh GfpBannerInitializer
 * on each call, so a single shared instance depends on whatever caches this factory.
 */
package com.pririnor.payapp.feature.webview.banner;

import app.info.AppInfo2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BannerSettingsFactory implements Factory<GfpBannerInitializer> {
  public final Provider<AppInfo2> settingsProvider;

  public BannerSettingsFactory(Provider<AppInfo2> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GfpBannerInitializer get() {
    return newInstance(settingsProvider.get());
  }

  public static BannerSettingsFactory create(Provider<AppInfo2> settingsProvider) {
    return new BannerSettingsFactory(settingsProvider);
  }

  public static GfpBannerInitializer newInstance(AppInfo2 settings) {
    return new GfpBannerInitializer(settings);
  }
}
