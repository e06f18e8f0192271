package com.pririnor.payapp.feature.wallet.ui.banner;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.DaggerGenerated;

// Keeps the view model type and its class name for the lazy class key map.
@DaggerGenerated
@IdentifierNameString
public final class WalletBannerViewModelRegistry {
  public static String className;

  @KeepFieldType
  public static WalletBannerViewModel viewModel;

  static {
    // Must equal WalletBannerViewModel's fully qualified name, or lookups by this string miss it.
    className = "com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerViewModel";
  }
}
