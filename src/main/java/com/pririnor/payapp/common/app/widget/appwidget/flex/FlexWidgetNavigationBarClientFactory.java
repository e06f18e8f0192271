/*
 * Hands out new FlexWidgetNavigationBarClient objects to Dagger through one shared factory. Both
 * get() and the static newInstance() call the no-argument constructor, so each call returns a
 * separate client with no shared state.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlexWidgetNavigationBarClientFactory implements Factory<FlexWidgetNavigationBarClient> {
  @Override
  public FlexWidgetNavigationBarClient get() {
    return newInstance();
  }

  public static FlexWidgetNavigationBarClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlexWidgetNavigationBarClient newInstance() {
    return new FlexWidgetNavigationBarClient();
  }

  /**
   * Holder class: the JVM creates INSTANCE only when create() first touches this class.
   */
  public static final class InstanceHolder {
    public static final FlexWidgetNavigationBarClientFactory INSTANCE = new FlexWidgetNavigationBarClientFactory();
  }
}
