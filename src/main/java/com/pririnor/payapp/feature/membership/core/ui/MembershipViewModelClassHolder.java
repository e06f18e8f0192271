package com.pririnor.payapp.feature.membership.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model's class name for its lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class MembershipViewModelClassHolder {
  /**
   * Only the declared type matters here, because it keeps MembershipViewModel referenced.
   */
  @KeepFieldType
  public static MembershipViewModel viewModelInstance;

  /**
   * Must stay equal to MembershipViewModel's fully qualified name whenever the class is moved or
   * renamed.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel";
}
