/*
 * Design package build facts. As static final literals they are inlined, so readers must be
 * recompiled to see a change.
 */
package com.pririnor.welritec.design;

public final class DesignBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pririnor.welritec.design";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "local";
  public static final String VERSION_NAME = "1.23.1";
}
