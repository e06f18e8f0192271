/*
 * Entry point installed in Hilt's view component, so the point-card flex widget view can be
 * injected through a single inject method.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = NPayPointCardFlexWidgetView.class)
@GeneratedEntryPoint
public interface NPayPointCardFlexWidgetViewComponent {
  void inject(NPayPointCardFlexWidgetView view);
}
