/*
 * Build constants for this module: debugging is off, and the application id, flavor and
 * environment are fixed strings.
 */
package app.resources11;

/**
 * Class for accessing app config properties.
 */
public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pririnor.payapp.feature.coupon.core";
  public static final String FLAVOR = "market";
  public static final String ENVIRONMENT = "real";
}
