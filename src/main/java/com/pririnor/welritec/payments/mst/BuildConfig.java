package com.pririnor.welritec.payments.mst;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pririnor.welritec.payments.mst";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "local";
  public static final String VERSION_NAME = "1.23.1";
}
