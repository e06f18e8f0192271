/*
 * Hands out new FlexWidgetViewModel objects to Dagger through one shared factory. Both get() and
 * the static newInstance() call the no-argument constructor, so each call builds a separate view
 * model.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlexWidgetViewModelFactory implements Factory<FlexWidgetViewModel> {
  @Override
  public FlexWidgetViewModel get() {
    return newInstance();
  }

  public static FlexWidgetViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlexWidgetViewModel newInstance() {
    return new FlexWidgetViewModel();
  }

  /**
   * Holder class: INSTANCE is created on first use of create().
   */
  public static final class InstanceHolder {
    public static final FlexWidgetViewModelFactory INSTANCE = new FlexWidgetViewModelFactory();
  }
}
