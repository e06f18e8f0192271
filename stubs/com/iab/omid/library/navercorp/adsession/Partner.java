// Stand-in for the Open Measurement SDK's Partner (com.iab.omid.library.navercorp.adsession), which no
// public registry serves. Holds the integration partner's name and version.
package com.iab.omid.library.navercorp.adsession;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        if (name == null || name.trim().isEmpty() || version == null || version.trim().isEmpty()) {
            throw new IllegalArgumentException("Partner name and version are required");
        }
        return new Partner(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
