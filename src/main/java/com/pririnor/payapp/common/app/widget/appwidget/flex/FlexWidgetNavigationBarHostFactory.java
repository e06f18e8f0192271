/*
 * Hands out new FlexWidgetNavigationBarHost objects to Dagger through one shared factory. Both
 * get() and the static newInstance() call the no-argument constructor, so each call returns a
 * separate host with no shared state.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlexWidgetNavigationBarHostFactory implements Factory<FlexWidgetNavigationBarHost> {
  @Override
  public FlexWidgetNavigationBarHost get() {
    return newInstance();
  }

  public static FlexWidgetNavigationBarHostFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlexWidgetNavigationBarHost newInstance() {
    return new FlexWidgetNavigationBarHost();
  }

  /**
   * Holder class: the JVM creates INSTANCE only when create() first touches this class.
   */
  public static final class InstanceHolder {
    public static final FlexWidgetNavigationBarHostFactory INSTANCE = new FlexWidgetNavigationBarHostFactory();
  }
}
