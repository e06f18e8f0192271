/*
 * Keeps WalletViewModel's fully qualified class name as a static string, plus a static
 * WalletViewModel field marked to keep its type.
 */
package com.pririnor.payapp.feature.wallet.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WalletViewModelHolder {
  public static String viewModelClassName = "com.pririnor.payapp.feature.wallet.ui.WalletViewModel";

  @KeepFieldType
  public static WalletViewModel viewModelInstance;
}
