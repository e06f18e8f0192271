package com.quarira.transkey;

import android.view.View;

/** Stand-in for the vendor secure-keypad SDK's accessibility helper: reads a message out on a view. */
public final class e0_2 {
    private e0_2() {
    }

    public static void e(View view, String message) {
        if (message != null && !message.isEmpty()) {
            view.announceForAccessibility(message);
        }
    }
}
