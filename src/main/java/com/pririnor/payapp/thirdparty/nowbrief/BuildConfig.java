package com.pririnor.payapp.thirdparty.nowbrief;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pririnor.payapp.thirdparty.nowbrief";
  public static final String FLAVOR = "market";
  public static final String ENVIRONMENT = "real";
  public static final boolean ENABLED = true;
}
