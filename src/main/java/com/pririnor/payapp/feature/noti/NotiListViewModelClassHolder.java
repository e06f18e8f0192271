package com.pririnor.payapp.feature.noti;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds a reference to NotiListViewModel and its class name for the lazy class map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class NotiListViewModelClassHolder {
  @KeepFieldType
  public static NotiListViewModel viewModel;

  /**
   * Lazy map key name; it must match NotiListViewModel's class name exactly, or the binding cannot
   * be found.
   */
  public static String className = "com.pririnor.payapp.feature.noti.NotiListViewModel";
}
