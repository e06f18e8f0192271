package com.quarira.transkey;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Stand-in for the vendor secure-keypad SDK's helpers: a short vibration and hex of bytes. */
public final class TransKeyUtil {
    private TransKeyUtil() {
    }

    public static void vibrate(Context context, long milliseconds, int amplitude) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude > 0 ? amplitude : VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    public static String toHex(byte[] bytes) {
        return TransKeyCipher.toHexString(bytes);
    }
}
