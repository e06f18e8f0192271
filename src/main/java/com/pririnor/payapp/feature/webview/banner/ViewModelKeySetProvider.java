/*
 * Supplies the constant true marker for BannerViewModel's Hilt key set as a stateless Factory.
 * getInstance returns one shared instance from a nested holder class, which the JVM initializes on
 * first access. get() boxes the result of ViewModelKeySetModule.provide(), so any change to that
 * method changes every value this factory returns.
 */
package com.pririnor.payapp.feature.webview.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  public static ViewModelKeySetProvider getInstance() {
    return ViewModelKeySetHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return BannerViewModelModule.ViewModelKeySetModule.provide();
  }

  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static final class ViewModelKeySetHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
