package com.pririnor.welritec.auth.bio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pririnor.welritec.auth.bio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "local";
  public static final String VERSION_NAME = "1.23.1";
}
