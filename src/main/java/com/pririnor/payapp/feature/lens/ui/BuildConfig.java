package com.pririnor.payapp.feature.lens.ui;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pririnor.payapp.feature.lens.ui";
    public static final String FLAVOR = "market";
    public static final String BUILD_TYPE = "real";

}
