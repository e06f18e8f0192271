/*
 * Entry point installed in the activity component; the large widget-config activity base casts its
 * component to this type and calls inject to fill the activity's fields.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config.mst;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MstLargeWidgetConfigActivity.class)
@GeneratedEntryPoint
public interface MstLargeWidgetConfigActivityComponent {
  void inject(MstLargeWidgetConfigActivity activity);
}
