/*
 * Builds the DeviceInfoProvider that the fragment injector takes, pairing a DeviceInfo2 with an
 * AppInfo2. get() reads both providers and hands the results to newInstance(), which passes them
 * to the constructor in that order and does nothing else.
 */
package com.pririnor.payapp.feature.webview.base.ui;

import app.http3.DeviceInfo2;
import app.info.AppInfo2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriTecAppInfoProviderFactory implements Factory<DeviceInfoProvider> {
  /**
   * Supplies the DeviceInfo2, which is the first constructor argument of DeviceInfoProvider.
   */
  public final Provider<DeviceInfo2> appInfoSourceProvider;

  public final Provider<AppInfo2> coreAppConfigProvider;

  public WelriTecAppInfoProviderFactory(Provider<DeviceInfo2> appInfoSourceProvider,
      Provider<AppInfo2> coreAppConfigProvider) {
    this.appInfoSourceProvider = appInfoSourceProvider;
    this.coreAppConfigProvider = coreAppConfigProvider;
  }

  @Override
  public DeviceInfoProvider get() {
    // Both providers are read in the listed order on every call, so each get() gives a new
    // DeviceInfoProvider around whatever the two bindings currently return.
    return newInstance(appInfoSourceProvider.get(), coreAppConfigProvider.get());
  }

  public static WelriTecAppInfoProviderFactory create(Provider<DeviceInfo2> appInfoSourceProvider,
      Provider<AppInfo2> coreAppConfigProvider) {
    return new WelriTecAppInfoProviderFactory(appInfoSourceProvider, coreAppConfigProvider);
  }

  public static DeviceInfoProvider newInstance(DeviceInfo2 appInfoSource,
      AppInfo2 coreAppConfig) {
    return new DeviceInfoProvider(appInfoSource, coreAppConfig);
  }
}
