/*
 * Holds the DecorationWalletViewModel class name as a string and a field of that type, as
 * DecorationWalletViewModelHolder does with its fields in the other order; the annotations tell
 * code shrinkers to keep both in step with the class.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DecorationWalletViewModelRegistry {
  @KeepFieldType
  public static DecorationWalletViewModel viewModelInstance;

  public static String viewModelClassName = "com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletViewModel";
}
