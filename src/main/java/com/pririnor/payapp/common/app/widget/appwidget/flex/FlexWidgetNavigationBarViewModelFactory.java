/*
 * Hands out new FlexWidgetNavigationBarViewModel objects to Dagger through one shared factory.
 * Both get() and the static newInstance() call the no-argument constructor, so each call builds a
 * separate view model.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlexWidgetNavigationBarViewModelFactory implements Factory<FlexWidgetNavigationBarViewModel> {
  @Override
  public FlexWidgetNavigationBarViewModel get() {
    return newInstance();
  }

  public static FlexWidgetNavigationBarViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlexWidgetNavigationBarViewModel newInstance() {
    return new FlexWidgetNavigationBarViewModel();
  }

  /**
   * Holder class: the JVM creates INSTANCE only when create() first touches this class.
   */
  public static final class InstanceHolder {
    public static final FlexWidgetNavigationBarViewModelFactory INSTANCE = new FlexWidgetNavigationBarViewModelFactory();
  }
}
