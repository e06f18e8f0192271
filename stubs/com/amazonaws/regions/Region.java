package com.amazonaws.regions;

/** Stand-in for the AWS SDK for Android's region (see Regions). */
public final class Region {
    private final Regions regions;

    private Region(Regions regions) {
        this.regions = regions;
    }

    public String getName() {
        return regions.getName();
    }

    public static Region getRegion(Regions regions) {
        return new Region(regions);
    }
}
