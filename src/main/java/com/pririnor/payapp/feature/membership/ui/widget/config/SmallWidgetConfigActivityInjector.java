/*
 * Declares the injector that Hilt installs in the activity component.
 * SmallWidgetConfigActivityBase casts its component to this interface and calls the method to fill
 * MembershipSmallWidgetConfigActivity's injected fields.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MembershipSmallWidgetConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public abstract interface SmallWidgetConfigActivityInjector {
  public abstract void injectSmallWidgetConfigActivity(
      MembershipSmallWidgetConfigActivity activity);
}
