/*
 * Pairs AppNoticeViewModel's qualified name, kept as a string, with a static field of that type;
 * the class has no methods.
 */
package com.pririnor.payapp.common.app.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AppNoticeViewModelHolder {
  public static String viewModelClassName = "com.pririnor.payapp.common.app.notice.AppNoticeViewModel";

  @KeepFieldType
  public static AppNoticeViewModel viewModel;
}
