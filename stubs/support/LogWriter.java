package support;

import android.util.Log;

/** Stand-in for the vendor security SDKs' debug log writer: writes to the platform log. */
public final class LogWriter {
    private LogWriter() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
