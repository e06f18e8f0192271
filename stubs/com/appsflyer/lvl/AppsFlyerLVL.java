// Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl), which no public registry
// serves here. The AppsFlyer SDK calls checkLicense with a listener; like any licence server
// stand-in, it always refuses: the listener hears a failure and no licence result.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence server is available."));
    }
}
