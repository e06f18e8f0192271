package com.pririnor.payapp.feature.pay.ui.widget.flex;

import codegen.OriginatingElement;

import components.SingletonComponent;

import entrypoint.EntryPointHolder;

import internal.GeneratedEntryPoint;

/**
 * Installed in SingletonComponent, so the view is injected from the app-wide component rather than
 * a fragment one.
 */
@OriginatingElement(
    topLevelClass = NPayPointDrawFlexWidgetView.class
)
@GeneratedEntryPoint
@EntryPointHolder(
    SingletonComponent.class
)
public interface NPayPointDrawFlexWidgetSubcomponent {
  void inject(NPayPointDrawFlexWidgetView injectedView);
}
