package com.pririnor.payapp.feature.membership.ui.compose.detail;

// Keeps the view model class and its lookup name available for the lazy class key.
@dagger.internal.IdentifierNameString
@dagger.internal.DaggerGenerated
public final class MembershipDetailViewModelRefHolder {
  @dagger.internal.KeepFieldType
  public static com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel viewModel;

  /**
   * Same string as MembershipDetailViewModelHolder.viewModelClassName; if the class moves, both
   * must change together.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel";
}
