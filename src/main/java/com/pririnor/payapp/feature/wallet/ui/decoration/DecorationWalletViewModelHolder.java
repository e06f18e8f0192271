/*
 * Keeps the DecorationWalletViewModel class name as a string, together with a field of that type;
 * the IdentifierNameString and KeepFieldType annotations tell code shrinkers to keep the string in
 * step with the class and to keep the field's type.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DecorationWalletViewModelHolder {
  public static String viewModelClassName = "com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletViewModel";

  @KeepFieldType
  public static DecorationWalletViewModel viewModelInstance;
}
