package app.purse;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the transit-card (HCE) SDK's broadcast helper: tells the app's receivers that the
 * card service state changed.
 */
public final class TrafficBroadcastSender {
    private TrafficBroadcastSender() {
    }

    public static void sendTaglessBroadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
