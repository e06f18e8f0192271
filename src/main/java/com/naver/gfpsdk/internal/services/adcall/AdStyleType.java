/*
 * Maps three ad style constants to short codes and looks them up by code, ignoring case.
 */
package com.naver.gfpsdk.internal.services.adcall;

public enum AdStyleType {
    /** 배너 이미지 */
    BANNER_IMAGE("BI"),

    /** 배너 네이티브 */
    BANNER_NATIVE("BN"),

    /** 피드 네이티브 */
    FEED_NATIVE("FN");

    private final String type;

    AdStyleType(String type) {
        this.type = type;
    }

    public static AdStyleType[] getAll() {
        return new AdStyleType[]{BANNER_IMAGE, BANNER_NATIVE, FEED_NATIVE};
    }

    /**
     * Scans every constant and returns the first whose code matches, ignoring case; a code not
     * listed, or null, yields null.
     */
    public static AdStyleType valueOfType(String adStyleTypeName) {
        for (AdStyleType renderType : AdStyleType.values()) {
            if (renderType.getType().equalsIgnoreCase(adStyleTypeName)) {
                return renderType;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }
}
