package com.pririnor.payapp.feature.noti;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds a reference to NotiListViewModel and its class name for the lazy class map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class NotiListViewModelHolder {
  @KeepFieldType
  public static NotiListViewModel viewModel;

  /**
   * This name is the lazy map key, so it must stay equal to NotiListViewModel's class name or the
   * lookup misses.
   */
  public static String className = "com.pririnor.payapp.feature.noti.NotiListViewModel";
}
