/*
 * Same pairing in reverse declaration order: a static AppNoticeViewModel-typed field, then that
 * class's qualified name as a string.
 */
package com.pririnor.payapp.common.app.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AppNoticeViewModelKeyHolder {
  @KeepFieldType
  public static AppNoticeViewModel viewModel;

  public static String viewModelClassName = "com.pririnor.payapp.common.app.notice.AppNoticeViewModel";
}
