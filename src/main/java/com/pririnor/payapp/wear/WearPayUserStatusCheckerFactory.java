/*
 * Builds a WearPayUserStatusChecker for Dagger from a NativeAuthRepository and a
 * OneDeviceVerifiedStatusStorage. get() resolves both providers and newInstance passes them
 * straight to the constructor. The scope metadata is empty and nothing is cached here, so each
 * call returns a new checker.
 */
package com.pririnor.payapp.wear;

import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage;

import repository.NativeAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WearPayUserStatusCheckerFactory implements Factory<WearPayUserStatusChecker> {
  /**
   * Supplies a NativeAuthRepository despite the payUserStatusProvider name.
   */
  public final Provider<NativeAuthRepository> payUserStatusProvider;

  /**
   * Supplies the OneDeviceVerifiedStatusStorage, the checker's second constructor argument.
   */
  public final Provider<OneDeviceVerifiedStatusStorage> deviceVerifiedStorage;

  public WearPayUserStatusCheckerFactory(Provider<NativeAuthRepository> payUserStatusProvider,
      Provider<OneDeviceVerifiedStatusStorage> deviceVerifiedStorage) {
    this.payUserStatusProvider = payUserStatusProvider;
    this.deviceVerifiedStorage = deviceVerifiedStorage;
  }

  @Override
  public WearPayUserStatusChecker get() {
    return newInstance(payUserStatusProvider.get(), deviceVerifiedStorage.get());
  }

  public static WearPayUserStatusCheckerFactory create(
      Provider<NativeAuthRepository> payUserStatusProvider,
      Provider<OneDeviceVerifiedStatusStorage> deviceVerifiedStorage) {
    return new WearPayUserStatusCheckerFactory(payUserStatusProvider, deviceVerifiedStorage);
  }

  /**
   * The payUserStatusProvider parameter carries a NativeAuthRepository instance itself, not a
   * provider, and the argument order matches the constructor.
   */
  public static WearPayUserStatusChecker newInstance(NativeAuthRepository payUserStatusProvider,
      OneDeviceVerifiedStatusStorage deviceVerifiedStorage) {
    return new WearPayUserStatusChecker(payUserStatusProvider, deviceVerifiedStorage);
  }
}
