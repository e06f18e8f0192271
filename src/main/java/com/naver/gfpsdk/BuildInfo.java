/*
 * Fixed build-time constants for a non-debug release build, giving its package name, flavor,
 * environment and version name.
 */
package com.naver.gfpsdk;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.naver.gfpsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "internal";
  public static final String ORGANIZATION = "ExampleVendor";
  public static final String ENVIRONMENT = "real";
  public static final String VERSION_NAME = "8.2.6";
}
