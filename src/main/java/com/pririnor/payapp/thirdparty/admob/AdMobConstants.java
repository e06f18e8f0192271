/*
 * Fixed settings for the AdMob module: a disabled switch, the module's package name, two flavor
 * names, test mode switched on and a comma-separated list of domains.
 */
package com.pririnor.payapp.thirdparty.admob;

public final class AdMobConstants {
    public static final boolean ENABLED = false;

    /**
     * 패키지 식별자
     */
    public static final String PACKAGE_NAME = "com.pririnor.payapp.thirdparty.admob";

    public static final String MARKET_FLAVOR = "market";

    public static final String REAL_FLAVOR = "real";

    public static final boolean TEST_MODE = true;

    public static final String ALLOWED_DOMAINS = "portal.example, store.example";
}
