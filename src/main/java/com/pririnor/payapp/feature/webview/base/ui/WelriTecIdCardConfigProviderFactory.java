/*
 * Builds the WelriTecIdCardConfigProvider that the fragment injector takes, from a
 * DevSettingProvider. get() fetches that object, and newInstance() wraps it.
 */
package com.pririnor.payapp.feature.webview.base.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.devsettings.DevSettingProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriTecIdCardConfigProviderFactory implements Factory<WelriTecIdCardConfigProvider> {
  /**
   * This is the only input: a DevSettingProvider, passed unchanged to the
   * WelriTecIdCardConfigProvider constructor.
   */
  public final Provider<DevSettingProvider> cardConfigSourceProvider;

  public WelriTecIdCardConfigProviderFactory(
      Provider<DevSettingProvider> cardConfigSourceProvider) {
    this.cardConfigSourceProvider = cardConfigSourceProvider;
  }

  @Override
  public WelriTecIdCardConfigProvider get() {
    // Each call builds a new WelriTecIdCardConfigProvider around the current DevSettingProvider.
    return newInstance(cardConfigSourceProvider.get());
  }

  /**
   * Returns a new factory on each call, and each factory keeps its own provider reference.
   */
  public static WelriTecIdCardConfigProviderFactory create(
      Provider<DevSettingProvider> cardConfigSourceProvider) {
    return new WelriTecIdCardConfigProviderFactory(cardConfigSourceProvider);
  }

  /**
   * Performs no checks, so a null cardConfigSource goes to the constructor as it is.
   */
  public static WelriTecIdCardConfigProvider newInstance(
      DevSettingProvider cardConfigSource) {
    return new WelriTecIdCardConfigProvider(cardConfigSource);
  }
}
