// Stand-in for the listener type of Xiaomi's store install-referrer library, which no registry here serves.
// The AppsFlyer SDK names it in a class the JVM's verifier loads (Android's doesn't); the library's client
// itself stays absent, so the SDK, as on any phone without it, finds no Xiaomi referrer and goes on.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
