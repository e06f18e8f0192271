/*
 * Holds build and network constants and picks the API base address from the build environment.
 */
package com.naver.gfpsdk;

import androidx.annotation.RestrictTo;

import androidx.annotation.VisibleForTesting;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SdkConfig {
    public static final String DEV_ENVIRONMENT = "dev";
    public static final String TEST_ENVIRONMENT = "test";

    public static final class BuildInfo {
        public static final String VERSION_NAME = "8.2.6";
        /**
         * Lowercased with Locale.ROOT, so the comparisons in getBaseUrl do not depend on the
         * device's default locale.
         */
        public static final String ENVIRONMENT = "real".toLowerCase(Locale.ROOT);
        public static final boolean RELEASE_MODE = Boolean.parseBoolean("true");
        public static final boolean DEBUG_MODE = false;
    }

    public static final class NetworkConfig {
        /**
         * Not final, so tests can point requests elsewhere.
         */
        @VisibleForTesting
        public static String BASE_URL = "https://api.example/";
        @VisibleForTesting
        public static final String BETA_BASE_URL = "https://beta-api.example/";
        public static final int CONNECT_TIMEOUT = 10000;
        public static final long CACHE_EXPIRY = 60000;
        public static final int DELAY_MILLIS = 3000;
        public static final long IMPRESSION_INTERVAL = 60000;
        public static final long LOAD_TIMEOUT = 60000;
        public static final long REFRESH_INTERVAL = 60000;
        public static final int READ_TIMEOUT = 10000;
        public static final long SHOW_TIMEOUT = 60000;
        public static String devBaseUrl = "";

        /**
         * Chooses by environment: dev gives devBaseUrl, test gives BETA_BASE_URL, and any other
         * value gives BASE_URL. With ENVIRONMENT set to real here, the result is BASE_URL.
         */
        public static String getBaseUrl() {
            String environment = BuildInfo.ENVIRONMENT;
            if (!environment.equals(SdkConfig.DEV_ENVIRONMENT)) {
                if (!environment.equals(SdkConfig.TEST_ENVIRONMENT)) {
                    return BASE_URL;
                }
                return BETA_BASE_URL;
            }
            return devBaseUrl;
        }
    }
}
