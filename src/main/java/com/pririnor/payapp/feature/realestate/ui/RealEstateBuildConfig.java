/*
 * Build-time constants for the real-estate UI library: debug is off, the flavor is market, the
 * flavor type is real, and the version name is fixed.
 */
package com.pririnor.payapp.feature.realestate.ui;

public final class RealEstateBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.pririnor.payapp.feature.realestate.ui";

  public static final String FLAVOR = "market";

  public static final String FLAVOR_TYPE = "real";

  public static final String VERSION_NAME = "3.7.1";
}
