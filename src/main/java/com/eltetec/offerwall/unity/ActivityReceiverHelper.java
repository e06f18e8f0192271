/*
 * Keeps the Activity passed to its constructor and declares a BroadcastReceiver field; sendEvent
 * and release run no statements when called.
 */
package com.eltetec.offerwall.unity;

import android.app.Activity;
import android.content.BroadcastReceiver;

class ActivityReceiverHelper {

    private static final String TAG = "a";

    private final Activity activity;
    private BroadcastReceiver receiver;

    public ActivityReceiverHelper(Activity activity) {
        this.activity = activity;
    }

    public void sendEvent(String key, String value) {
    }


    public void release() {
    }
}
