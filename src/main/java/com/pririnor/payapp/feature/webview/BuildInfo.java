/*
 * Exposes fixed build settings for this module as public static constants that can be read without
 * creating an instance.
 */
package com.pririnor.payapp.feature.webview;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.pririnor.payapp.feature.webview";

  public static final String BUILD_TYPE = "real";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "market";

  public static final String VERSION_NAME = "3.7.1";
}
