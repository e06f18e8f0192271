/*
 * Hilt entry point in the fragment component; NPayExQrBridgeFragmentBase casts its component to
 * this type and calls inject once.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NPayExQrBridgeFragment.class)
@GeneratedEntryPoint
public interface NPayExQrBridgeFragmentComponent {
  void inject(NPayExQrBridgeFragment fragment);
}
