/*
 * Builds CaptureBlockerViewModel objects from a DevSettingProvider. On every call, get() resolves
 * the provider and passes the value to newInstance, which calls the view model constructor.
 */
package com.pririnor.payapp.common.secure;

import app.devsettings.DevSettingProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each get() produces a separate view model instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptureBlockerViewModelFactory implements Factory<CaptureBlockerViewModel> {
  public final Provider<DevSettingProvider> devSettingProvider;

  public CaptureBlockerViewModelFactory(Provider<DevSettingProvider> devSettingProvider) {
    this.devSettingProvider = devSettingProvider;
  }

  @Override
  public CaptureBlockerViewModel get() {
    return newInstance(devSettingProvider.get());
  }

  public static CaptureBlockerViewModelFactory create(
      Provider<DevSettingProvider> devSettingProvider) {
    return new CaptureBlockerViewModelFactory(devSettingProvider);
  }

  /**
   * Static path for callers that already hold a DevSettingProvider and need no provider lookup.
   */
  public static CaptureBlockerViewModel newInstance(DevSettingProvider devSettingProvider) {
    return new CaptureBlockerViewModel(devSettingProvider);
  }
}
