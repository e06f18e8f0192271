package com.pririnor.payapp.feature.membership.ui.compose.detail;

// Keeps the view model class and its lookup name available for the lazy class key.
@dagger.internal.IdentifierNameString
@dagger.internal.DaggerGenerated
public final class MembershipDetailViewModelHolder {
  @dagger.internal.KeepFieldType
  public static com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel viewModel;

  /**
   * Must equal the fully qualified name of MembershipDetailViewModel; renaming or moving that
   * class means changing this string too.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel";
}
