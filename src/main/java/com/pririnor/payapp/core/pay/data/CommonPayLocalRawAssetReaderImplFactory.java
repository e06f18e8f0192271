/*
 * Builds AndroidCommonPayRawAssetReader instances from the application Context for Dagger. The
 * Singleton scope metadata marks the binding for one shared instance, but this class keeps no
 * cached instance. Each get() reads the Context provider and constructs a new reader through
 * newInstance.
 */
package com.pririnor.payapp.core.pay.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommonPayLocalRawAssetReaderImplFactory implements Factory<AndroidCommonPayRawAssetReader> {
  /**
   * Resolves the Context qualified as ApplicationContext, as stated in the qualifier metadata on
   * the class.
   */
  public final Provider<Context> appContextProvider;

  public CommonPayLocalRawAssetReaderImplFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AndroidCommonPayRawAssetReader get() {
    return newInstance(appContextProvider.get());
  }

  public static CommonPayLocalRawAssetReaderImplFactory create(Provider<Context> appContextProvider) {
    return new CommonPayLocalRawAssetReaderImplFactory(appContextProvider);
  }

  public static AndroidCommonPayRawAssetReader newInstance(Context appContext) {
    return new AndroidCommonPayRawAssetReader(appContext);
  }
}
