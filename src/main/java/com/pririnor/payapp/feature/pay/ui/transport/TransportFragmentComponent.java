/*
 * Hilt entry point installed in the fragment component; the base fragment's injectFragment uses it
 * to inject a TransportPermissionTransferBottomSheetFragment.
 */
package com.pririnor.payapp.feature.pay.ui.transport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransportPermissionTransferBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TransportFragmentComponent {
  void inject(TransportPermissionTransferBottomSheetFragment fragment);
}
