/*
 * Supplies the Boolean entry for NotiListViewModel in Hilt's view model key set. It delegates to
 * NotiViewModelModule.ViewModelKeySetModule.provide(), which returns true. The factory is one
 * shared instance from SingletonHolder, and get() boxes the primitive result.
 */
package com.pririnor.payapp.feature.noti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotiViewModelKeySetFactory implements Factory<Boolean> {
  public static NotiViewModelKeySetFactory create() {
    return NotiViewModelKeySetFactory.SingletonHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return NotiViewModelModule.ViewModelKeySetModule.provide();
  }

  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static final class SingletonHolder {
    public static final NotiViewModelKeySetFactory INSTANCE = new NotiViewModelKeySetFactory();
  }
}
