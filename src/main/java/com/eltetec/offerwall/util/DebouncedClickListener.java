/*
 * Click listener that drops any click arriving within 500 ms of the previous one, timed on the
 * uptime clock, and forwards the rest to onDebouncedClick.
 */
package com.eltetec.offerwall.util;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final long CLICK_INTERVAL_MS = 500L;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long clickTime = SystemClock.uptimeMillis();
        long clickInterval = clickTime - lastClickTime;
        // The time is recorded even for dropped clicks, so taps every 400 ms keep resetting the
        // window and none after the first pass through.
        lastClickTime = clickTime;

        if (clickInterval <= CLICK_INTERVAL_MS) {
            return;
        }

        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
