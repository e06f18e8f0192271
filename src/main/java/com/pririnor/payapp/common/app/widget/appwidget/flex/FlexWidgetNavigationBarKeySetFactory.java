/*
 * Supplies the Boolean key-set entry that marks FlexWidgetNavigationBarViewModel as present in
 * Hilt's view-model key set. get() returns provideKeySetValue(), which forwards
 * FlexWidgetNavigationBarKeySetModule.provideEnabled(); that method returns true. A single shared
 * factory instance serves every caller of create().
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FlexWidgetNavigationBarKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static FlexWidgetNavigationBarKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return FlexWidgetNavigationBarViewModelModule.FlexWidgetNavigationBarKeySetModule.provideEnabled();
  }

  public static final class InstanceHolder {
    public static final FlexWidgetNavigationBarKeySetFactory INSTANCE = new FlexWidgetNavigationBarKeySetFactory();
  }
}
