/*
 * Supplies the Boolean key-set entry for AppNoticeViewModel by delegating to
 * ViewModelKeySetModule.provideEnabled, which always returns true.
 */
package com.pririnor.payapp.common.app.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed into a Boolean here.
    return provideKeySetValue();
  }

  public static ViewModelKeySetProvider create() {
    // One shared stateless instance, built the first time InstanceHolder is touched.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return AppNoticeViewModelModule.ViewModelKeySetModule.provideEnabled();
  }

  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
