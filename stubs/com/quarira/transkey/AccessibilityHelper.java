package com.quarira.transkey;

import android.view.View;

/** Stand-in for the vendor secure-keypad SDK's accessibility helper: reads a message out on a view. */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    public static void announce(View view, String message) {
        if (message != null && !message.isEmpty()) {
            view.announceForAccessibility(message);
        }
    }
}
