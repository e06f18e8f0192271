package com.dalleria.license;

import android.util.Log;

/** Stand-in for the licence module's debug log: writes to the Android log. */
public final class RSLLog {
    private RSLLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
