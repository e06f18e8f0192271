/*
 * Holds the family payment view model's fully qualified class name as a string, next to a static
 * field declared with that class's type.
 */
package com.pririnor.payapp.feature.wallet.ui.familypayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FamilyPaymentViewModelKeyHolder {
  public static String viewModelClassName = "com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModel";

  @KeepFieldType
  public static FamilyPaymentViewModel viewModelInstance;
}
