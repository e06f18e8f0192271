/*
 * Holds the pocket money view model's fully qualified class name as a string, beside a static
 * field of that class's type.
 */
package com.pririnor.payapp.feature.wallet.ui.pocketmoney;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PocketMoneyViewModelKeyHolder {
  public static String viewModelClassName = "com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyViewModel";

  @KeepFieldType
  public static PocketMoneyViewModel viewModelInstance;
}
