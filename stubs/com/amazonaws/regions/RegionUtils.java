package com.amazonaws.regions;

/** Stand-in for the AWS SDK for Android's region lookup by name (see Regions). */
public final class RegionUtils {
    private RegionUtils() {
    }

    public static Region getRegion(String regionName) {
        return Region.getRegion(Regions.fromName(regionName));
    }
}
