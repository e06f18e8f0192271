/*
 * Pairs a kept field of the view-model type with that class's name as a string; the annotations
 * mark both so shrinkers keep them and rename them together.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NPayExQrBridgeViewModelKeys {
  @KeepFieldType
  public static NPayExQrBridgeViewModel viewModel;

  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeViewModel";
}
