/*
 * Same shape as WalletViewModelHolder: a static string naming the WalletViewModel class and a
 * static field of that type kept by annotation.
 */
package com.pririnor.payapp.feature.wallet.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WalletViewModelRefHolder {
  public static String viewModelClassName = "com.pririnor.payapp.feature.wallet.ui.WalletViewModel";

  @KeepFieldType
  public static WalletViewModel viewModelInstance;
}
