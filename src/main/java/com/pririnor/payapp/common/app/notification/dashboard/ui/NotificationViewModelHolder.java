/*
 * Holds two static members tied to NotificationViewModel: a typed field marked @KeepFieldType and
 * the class's fully qualified name as a string.
 */
package com.pririnor.payapp.common.app.notification.dashboard.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NotificationViewModelHolder {
  @KeepFieldType
  public static NotificationViewModel notificationViewModel;

  /**
   * Fully qualified class name of {@link NotificationViewModel}.
   */
  public static String viewModelClassName = "com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModel";
}
