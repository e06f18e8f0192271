/*
 * Runs on the given Looper and turns each message whose what equals MSG_AUTO_SCROLL into an
 * onAutoScroll call on the listener. Messages with any other code are dropped without effect.
 */
package com.eltetec.offerwall.ui.common.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class AutoScrollHandler extends Handler {
    public static final int MSG_AUTO_SCROLL = 2024;
    private final OnAutoScrollListener listener;

    public AutoScrollHandler( Looper looper, OnAutoScrollListener listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg.what == MSG_AUTO_SCROLL) {
            listener.onAutoScroll();
        }
    }
}
