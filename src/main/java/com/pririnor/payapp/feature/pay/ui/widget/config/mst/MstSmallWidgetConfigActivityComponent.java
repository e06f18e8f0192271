package com.pririnor.payapp.feature.pay.ui.widget.config.mst;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in ActivityComponent. The activity base casts its component to this type to inject
 * MstSmallWidgetConfigActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MstSmallWidgetConfigActivity.class)
@GeneratedEntryPoint
public interface MstSmallWidgetConfigActivityComponent {
  void inject(MstSmallWidgetConfigActivity activity);
}
