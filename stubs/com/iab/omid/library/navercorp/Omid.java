// Stand-in for the Open Measurement SDK's entry class (com.iab.omid.library.navercorp.Omid), which no
// public registry serves. Only the members the app calls: activation is kept in memory.
package com.iab.omid.library.navercorp;

import android.content.Context;

public final class Omid {
    private static volatile boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
