/*
 * Holds the same pair as NPayExQrBridgeViewModelKeys: a kept field of the view-model type and its
 * class name, kept in step by shrinkers.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NPayExQrBridgeViewModelRegistry {
  @KeepFieldType
  public static NPayExQrBridgeViewModel viewModel;

  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeViewModel";
}
