package com.amazonaws.regions;

/**
 * Stand-in for the AWS SDK for Android's region enum (the SDK is not served by the registry here):
 * the one region the transit-card trace log (Kinesis) names.
 */
public enum Regions {
    AP_NORTHEAST_2("ap-northeast-2");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Regions fromName(String regionName) {
        for (Regions region : values()) {
            if (region.name.equals(regionName)) {
                return region;
            }
        }
        throw new IllegalArgumentException("Cannot create enum from " + regionName + " value!");
    }
}
