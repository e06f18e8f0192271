/*
 * Decides once, at construction, whether an Android app may use the library and which optional
 * features it unlocks. verifyLicense first asks isAllowedEnvironment whether the app package or
 * any stack frame matches the allowed package list; if so, status stays 0 and no feature bits are
 * set. Otherwise it validates a license file under licensePath, then a fallback file,
 * double-checks the license and adds the codes of features named in the schema options to
 * featureFlags. checkFeature later tests a requested feature's code against those flags and marks
 * the status invalid on a miss.
 */
package com.quarira.transkey.util;

import android.content.Context;

import com.dalleria.license.RSLicenseChecker;
import com.quarira.transkey.LookupStrings;

import support.LogWriter;

public class LicenseChecker {

    public static final int INVALID_LICENSE = -1000;
    public static final String DEFAULT_VALUE = "";

    public final String[] allowedPackages = new String[] {LookupStrings.lookup(""), LookupStrings.lookup(""),
            LookupStrings.lookup(""), LookupStrings.lookup("")};


    public final String tag = getClass().getSimpleName();
    public final String licensePath;
    public final Context context;

    /**
     * Stays 0 unless verifyLicense stores a result; once negative, checkFeature returns it
     * unchanged for every feature.
     */
    public int licenseStatus = 0;
    public int featureFlags = 0;

    public LicenseChecker(Context context, String licensePath) {
        this.licensePath = licensePath;
        this.context = context;
        // Running the check in the constructor means status and flags are settled before any
        // caller can query them.
        verifyLicense();
    }

    // Walks from the end, XORing characters alternately with 0x2a and 0x3d
    public static String unscramble(String miFactory) {
        int len = miFactory.length();
        char[] out = new char[len];

        // i drops twice per pass, so for length 3 index 2 uses 42, index 1 uses 61 and index 0
        // uses 42 again.
        for (int i = len - 1; i >= 0; i--) {
            out[i] = (char) (miFactory.charAt(i) ^ (char) 42);
            i--;
            if (i >= 0) {
                out[i] = (char) (miFactory.charAt(i) ^ (char) 61);
            } else {
                break;
            }
        }

        return new String(out);
    }

    public int checkLicense() {
        // A null feature skips the bit test and returns the stored status.
        return this.checkFeature(null);
    }

    public int getLicenseStatus() {
        return this.licenseStatus;
    }

    public int checkFeature(LicenseFeature feature) {
        if (feature == null || this.licenseStatus < 0) {
            return licenseStatus;
        }

        // Every bit of the code must be present in featureFlags: with flags 0 and code 1, 1 & 0 is
        // 0, which differs from 1, so the status becomes INVALID_LICENSE for all later calls too.
        if (feature.getCode() != (feature.getCode() & featureFlags)){
            licenseStatus = INVALID_LICENSE;
        }

        LogWriter.log(tag, LookupStrings.lookup("") + licenseStatus);
        return licenseStatus;
    }

    public final void verifyLicense() {

        boolean isAllowedEnvironment = isAllowedEnvironment();
        LogWriter.log(tag, LookupStrings.lookup("") + isAllowedEnvironment);

        if (!isAllowedEnvironment) {

            LogWriter.log(tag, LookupStrings.lookup("") + licensePath);

            final RSLicenseChecker instance = RSLicenseChecker.getInstance(context);

            // The file at licensePath plus a suffix is tried first; the fallback at the next check
            // runs only when it returns a negative status.
            licenseStatus = instance.checkLicenseFile(licensePath + LookupStrings.lookup(""));
            LogWriter.log(tag, LookupStrings.lookup("") + licenseStatus);
            if (licenseStatus < 0) {

                licenseStatus = instance.checkLicenseFile(LookupStrings.lookup(""));

                // Both files failed, so the negative status is kept and featureFlags stays 0.
                if (licenseStatus < 0) {
                    return;
                }
            }

            boolean licenseCondition = instance.doubleCheckLicense();

            LogWriter.log(tag, LookupStrings.lookup("") + licenseCondition);

            if (licenseCondition) {

                String licenseOption = instance.getSchema_Options();

                LogWriter.log(tag, LookupStrings.lookup("") + licenseOption);

                // Sum the codes of all features named in the schema options
                if (licenseOption != null) {
                    // split treats its argument as a regular expression.
                    String[] separateOptions = licenseOption.split(LookupStrings.lookup(""));
                    int length = separateOptions.length;

                    for (int i = 0; i < length; i++) {
                        LicenseFeature[] features = LicenseFeature.values();
                        for (LicenseFeature feat : features) {
                            if (separateOptions[i].equals(feat.getLabel())) {
                                // Codes are added rather than ORed, so a label that appears twice
                                // in the options contributes twice its code.
                                featureFlags += LicenseFeature.codeOf(feat);
                            }
                        }
                    }
                }
                LogWriter.log(tag, LookupStrings.lookup("") + featureFlags);

            } else {
                // A failed double check overrides a non-negative file result.
                licenseStatus = -1;
            }
        }
    }

    public boolean isAllowedEnvironment() {
        for (String packageName : allowedPackages) {
            if (context.getPackageName().equals(packageName)) {
                return true;
            }
        }

        // Also allowed when any caller on the stack belongs to an allowed package
        StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
        for (StackTraceElement element : stackTrace) {
            for (String packageName : allowedPackages) {
                if (element.toString().contains(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
