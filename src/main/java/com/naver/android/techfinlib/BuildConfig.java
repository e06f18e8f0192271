package com.naver.android.techfinlib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.naver.android.techfinlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "market";
  public static final String VERSION_NAME = "1.18.1";
}
