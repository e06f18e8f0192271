/*
 * Lists license-gated features, pairing the bit code that LicenseChecker tests against its flags
 * with the label matched against the license's schema options.
 */
package com.quarira.transkey.util;

public enum LicenseFeature {

    PATTERN(1, "PATTERN");

    private final String label;
    private final int code;

    private LicenseFeature(int code, String name) {
        this.code = code;
        this.label = name;
    }

    public static int codeOf(LicenseFeature feature) {
        return feature.code;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }
}
