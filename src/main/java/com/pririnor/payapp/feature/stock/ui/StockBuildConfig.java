/*
 * Holds compile-time constants for this build: debug off, the real build type, market flavor and a
 * version name.
 */
package com.pririnor.payapp.feature.stock.ui;

public final class StockBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.pririnor.payapp.feature.stock.ui";

  public static final String BUILD_TYPE = "real";

  public static final String FLAVOR = "market";

  public static final String VERSION_NAME = "3.7.1";
}
