/*
 * Supplies the Boolean key-set entry that marks FlexWidgetViewModel as present in Hilt's
 * view-model key set. get() returns provideKeySetValue(), which forwards
 * FlexWidgetKeySetModule.provideEnabled(); that method returns true. One shared instance serves
 * all callers.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FlexWidgetKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static FlexWidgetKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return FlexWidgetViewModelModule.FlexWidgetKeySetModule.provideEnabled();
  }

  public static final class InstanceHolder {
    public static final FlexWidgetKeySetFactory INSTANCE = new FlexWidgetKeySetFactory();
  }
}
