/*
 * Entry point for injecting NPayPointDrawFlexWidgetView. It is installed in the singleton
 * component, so the view uses only application-wide bindings, not fragment or activity ones.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPayPointDrawFlexWidgetView.class
)
@GeneratedEntryPoint
@InstallIn(
    SingletonComponent.class
)
public interface NPayPointDrawFlexWidgetSubcomponent {
  void inject(NPayPointDrawFlexWidgetView injectedView);
}
