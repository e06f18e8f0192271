package com.pririnor.payapp.feature.noti;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.pririnor.payapp.feature.noti";

  public static final String BUILD_TYPE = "real";

  public static final String FLAVOR = "market";

  public static final String VERSION_NAME = "3.7.1";
}
