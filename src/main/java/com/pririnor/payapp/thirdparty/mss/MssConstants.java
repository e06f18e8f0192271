/*
 * Fixed settings for the MSS module: a disabled switch, its package name and two flavor names.
 */
package com.pririnor.payapp.thirdparty.mss;

public final class MssConstants {
    public static final boolean ENABLED = false;

    /**
     * 패키지 식별자
     */
    public static final String PACKAGE_NAME = "com.pririnor.payapp.thirdparty.mss";

    public static final String MARKET_FLAVOR = "market";

    public static final String REAL_FLAVOR = "real";
}
