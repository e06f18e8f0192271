package com.dalleria.license;

import android.content.Context;

/**
 * Stand-in for the certificate SDK's licence checker (the vendor's licence module is not in this
 * tree and no registry serves it). There is no licence for this app, so it refuses every check:
 * checkLicenseFile answers RSKSW_ERR_LICENSE_CHECK_FAILED, doubleCheckLicense false, and there are no
 * schema options, licence type or expiry date.
 */
public final class RSLicenseChecker {
    private static final int LICENSE_CHECK_FAILED = -8010;

    private static RSLicenseChecker instance;

    private RSLicenseChecker() {
    }

    public static synchronized RSLicenseChecker getInstance(Context context) {
        if (instance == null) {
            instance = new RSLicenseChecker();
        }
        return instance;
    }

    public int checkLicenseFile(String licensePath) {
        return LICENSE_CHECK_FAILED;
    }

    public boolean doubleCheckLicense() {
        return false;
    }

    public String getSchema_Options() {
        return null;
    }

    public String getLicenseType() {
        return "";
    }

    public String getExpireDate() {
        return "";
    }
}
