/*
 * Maps creative kinds to uppercase names, both ways. The name is what getCreativeTypeName and
 * toString return.
 */
package com.naver.gfpsdk.internal.services.adcall;

import androidx.annotation.NonNull;

public enum CreativeType {
    /** 엠바너 광고 */
    BANNER("BANNER"),

    /** 네이티브 광고 */
    NATIVE("NATIVE"),

    /** 비디오 광고. */
    VIDEO("VIDEO"),

    /** 네이티브 및 배너를 복합적으로 사용하는 광고. */
    COMBINED("COMBINED"),

    UNKNOWN("UNKNOWN");

    private final String creativeTypeName;

    CreativeType(String creativeTypeName) {
        this.creativeTypeName = creativeTypeName;
    }

    public static CreativeType[] getAll() {
        return new CreativeType[]{BANNER, NATIVE, VIDEO, COMBINED, UNKNOWN};
    }

    /**
     * Matching ignores case, so "banner" gives BANNER; an unknown name or null returns null rather
     * than UNKNOWN, so callers must check for null.
     */
    public static CreativeType valueOfCreativeTypeName(String creativeTypeName) {
        for (CreativeType creativeType : CreativeType.values()) {
            if (creativeType.getCreativeTypeName()
                    .equalsIgnoreCase(creativeTypeName)) {
                return creativeType;
            }
        }
        return null;
    }

    public String getCreativeTypeName() {
        return creativeTypeName;
    }

    /**
     * Returns the bare name, so string concatenation and formatting print e.g. "VIDEO".
     */
    @NonNull
    @Override
    public String toString() {
        return creativeTypeName;
    }
}
