/*
 * Lists the ad break kinds, each carrying a text value, a break-position code and a placement-type
 * code. `parsingFromValue` maps the text value back to its constant.
 */
package com.naver.gfpsdk;

public enum LinearAdType {
    PRE_ROLL("pre", "1", "1"),
    MID_ROLL("mid", "2", "1"),
    POST_ROLL("post", "3", "1"),
    STANDALONE("standalone", "4", "-1"),
    UNKNOWN("unknown", "5", "-1");

    private final String value;
    private final String breakPosition;
    private final String placementType;

    LinearAdType(String value, String breakPosition, String placementType) {
        this.value = value;
        this.breakPosition = breakPosition;
        this.placementType = placementType;
    }

    public String getValue() {
        return value;
    }

    public String getBreakPosition() {
        return breakPosition;
    }

    public String getPlacementType() {
        return placementType;
    }

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static LinearAdType[] getAll() {
        return new LinearAdType[] {
                PRE_ROLL,
                MID_ROLL,
                POST_ROLL,
                STANDALONE,
                UNKNOWN
        };
    }

    /**
     * Matching ignores case, so "MID" or "mid" both give MID_ROLL. Returns null when nothing
     * matches, including for null input, so callers must handle null.
     */
    public static LinearAdType parsingFromValue(String type) {
        for (LinearAdType linearAdType : values()) {
            if (linearAdType.getValue().equalsIgnoreCase(type)) {
                return linearAdType;
            }
        }
        return null;
    }
}
