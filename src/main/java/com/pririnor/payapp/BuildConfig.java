package com.pririnor.payapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pririnor.payapp";
  public static final String FLAVOR_STORE = "market";
  public static final String FLAVOR_ENVIRONMENT = "real";
  public static final int VERSION_CODE = 3070100;
  public static final String VERSION_NAME = "3.7.1";
  public static final boolean ENABLE_LOGGING = false;
}
