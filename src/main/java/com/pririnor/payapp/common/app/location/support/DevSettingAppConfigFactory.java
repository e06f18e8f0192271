/*
 * Builds a DevLocationProvider from a DevSettingProvider and an AppInfo2. get() pulls one instance
 * from each stored provider per call, while newInstance takes both values directly. The scope
 * metadata is empty, so nothing here caches the result.
 */
package com.pririnor.payapp.common.app.location.support;

import app.devsettings.DevSettingProvider;
import app.info.AppInfo2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevSettingAppConfigFactory implements Factory<DevLocationProvider> {
  public final Provider<DevSettingProvider> devSettingProvider;

  public final Provider<AppInfo2> appConfigProvider;

  public DevSettingAppConfigFactory(Provider<DevSettingProvider> devSettingProvider,
      Provider<AppInfo2> appConfigProvider) {
    this.devSettingProvider = devSettingProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public DevLocationProvider get() {
    // Each call yields a new DevLocationProvider, with the arguments in constructor order: the
    // settings first, then the AppInfo2.
    return newInstance(devSettingProvider.get(), appConfigProvider.get());
  }

  public static DevSettingAppConfigFactory create(Provider<DevSettingProvider> devSettingProvider,
      Provider<AppInfo2> appConfigProvider) {
    return new DevSettingAppConfigFactory(devSettingProvider, appConfigProvider);
  }

  /**
   * Skips the providers, for callers that already hold both values.
   */
  public static DevLocationProvider newInstance(DevSettingProvider devSettingProvider,
      AppInfo2 appConfig) {
    return new DevLocationProvider(devSettingProvider, appConfig);
  }
}
