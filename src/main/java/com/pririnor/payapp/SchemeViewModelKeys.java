package com.pririnor.payapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class SchemeViewModelKeys {
  @KeepFieldType
  public static SchemeViewModel instance;

  /**
   * Must equal SchemeViewModel's fully qualified name; moving or renaming the class requires
   * updating it.
   */
  public static String className = "com.pririnor.payapp.SchemeViewModel";
}
