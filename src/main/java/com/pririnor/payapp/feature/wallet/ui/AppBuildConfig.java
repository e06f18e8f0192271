/*
 * Build constants: the application id, two flavor names, and a debug flag fixed at false.
 */
package com.pririnor.payapp.feature.wallet.ui;

public final class AppBuildConfig {
  public static final String APPLICATION_ID = "com.pririnor.payapp.feature.wallet.ui";

  public static final String FLAVOR_MARKET = "market";

  public static final String FLAVOR_REAL = "real";

  public static final boolean DEBUG = false;
}
