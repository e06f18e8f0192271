/*
 * Hilt entry point in the activity component; NPayExQrBridgeActivityBase casts its generated
 * component to this type and calls inject once.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NPayExQrBridgeActivity.class)
@GeneratedEntryPoint
public interface NPayExQrBridgeActivityComponent {
  void inject(NPayExQrBridgeActivity activity);
}
