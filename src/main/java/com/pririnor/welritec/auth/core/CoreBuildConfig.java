/*
 * Fixed build facts. As static final literals, their values are inlined into every class that
 * reads them.
 */
package com.pririnor.welritec.auth.core;

public final class CoreBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pririnor.welritec.auth.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "local";
  public static final String VERSION_NAME = "1.23.1";
}
