package com.pririnor.payapp.feature.jalsano.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.pririnor.payapp.feature.jalsano.core";

  public static final String FLAVOR = "market";
  public static final String FLAVOR_environment = "real";
}
