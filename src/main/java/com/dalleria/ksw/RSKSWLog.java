/*
 * Static logging helpers that wrap android.util.Log behind one shared flag, isFLAG, which stays
 * false until setFLAG(true) is called. Every output path except the null branch of printHex checks
 * the flag first, so by default nothing is logged. printStackTrace logs the exception summary and
 * then one info line per stack frame, each with the same optional label prefix. printHex logs a
 * header with the byte count and then hands the array to hexDump, which prints sixteen bytes per
 * row as upper-case hex pairs followed by their printable characters.
 */
package com.dalleria.ksw;

import android.util.Log;

import com.dalleria.crypto.KSBigInt;
import com.dalleria.crypto.ReqInfoBean;

/*
 * Log level
 * error < warn < info < debug < verbose
 */

public final class RSKSWLog {
    private static RSKSWLog instance = new RSKSWLog();

    /**
     * Shared by all static methods and false by default, so logging stays off until setFLAG(true)
     * is called.
     */
    private static boolean isFLAG;
    private static final String TAG = "raonlib";

    private RSKSWLog() {
    };

    public static RSKSWLog getInstance() {
        return instance;
    }

    public static void printStackTrace(Exception exception) {
        printStackTrace(null, exception);
    }

    public static void printStackTrace(String str, Exception exception) {
        String message;
        if (isFLAG) {

            if (str != null) {
                message = ReqInfoBean.decodeString("") + str + KSBigInt.decodeString("");
            } else {
                message = "";
            }

            Log.i(TAG, message + ReqInfoBean.decodeString("") + exception.toString() + KSBigInt.decodeString("")
                    + exception.getMessage());
            StackTraceElement[] elements = exception.getStackTrace();
            for (StackTraceElement element : elements) {
                Log.i(TAG, message + ReqInfoBean.decodeString("") + element.getClassName() + KSBigInt.decodeString("")
                        + element.getMethodName() + ReqInfoBean.decodeString("")
                        + element.getFileName() + KSBigInt.decodeString("") + element.getLineNumber()
                        + ReqInfoBean.decodeString(""));
            }
        }
    }

    /**
     * Hex dump in debug mode
     *
     * @param str label of the dump
     * @param bytes bytes to dump
     *
     */
    public static void printHex(String str, byte[] bytes) {

        // A null array is logged at info level even when the flag is off, under a decoded tag
        // rather than TAG, and the method then returns.
        if (bytes == null ) {
            Log.i(KSBigInt.decodeString(""), ReqInfoBean.decodeString("") +str+ KSBigInt.decodeString(""));
            return;
        }

        // A null label skips the whole dump, header included.
        if (isFLAG && str != null) {

            Log.i(TAG, ReqInfoBean.decodeString("") + str + KSBigInt.decodeString("")
                    + bytes.length + ReqInfoBean.decodeString(""));
            hexDump(bytes);

        }
    }

    /**
     * Maps a digit in 0..radix-1 to '0'-'9' or lower-case 'a'-'z'; a digit out of range or a radix
     * outside 2..36 gives char 0. For example, i=11 with radix 16 gives 'b'.
     */
    private static char getChar(int i, int radix) {
        char c = 0;
        if (i < radix && i >= 0 && radix >= 2 && radix <= 36) {
            if (i < 10) {
                c = (char) ('0' + i);
            } else {
                c = (char) ('a' + (i - 10));
            }
        }
        return c;
    }

    /**
     * Log error
     */
    public static void e(String tag, String message) {
        if (isFLAG) {
            Log.e(tag, message);
        }
    }

    /**
     * Log warning
     */
    public static void w(String tag, String message) {
        if (isFLAG) {
            Log.w(tag, message);
        }
    }

    /**
     * Log verbose
     */
    public static void v(String tag, String message) {
        if (isFLAG) {
            Log.v(tag, message);
        }
    }

    /**
     * Log verbose for default common tag
     */
    public static void v(String message) {
        v(TAG, message);
    }

    /**
     * Log info
     */
    public static void i(String tag, String message) {
        if (isFLAG) {
            Log.i(tag, message);
        }
    }

    /**
     * Log debug
     */
    public static void d(String tag, String message) {
        if (isFLAG) {
            Log.d(tag, message);
        }
    }

    /**
     * set debug flag
     *
     * @param debug true to enable logging
     */
    public static void setFLAG(boolean debug) {
        RSKSWLog.isFLAG = debug;
    }

    /**
     * debug flag check
     */

    public static boolean isFLAG() {
        return RSKSWLog.isFLAG;
    }

    /**
     * non-printable check
     */
    private static boolean isNonPrintable(char c) {
        // Control characters 0x00-0x1f and 0x7f-0x9f count as non-printable. A negative byte cast
        // to char becomes a value above 0xff, so it is printed as is.
        return (c <= 0x9f && (c <= 0x1f || c >= 0x7f)) ? true : false;
    }

    private static void hexDump(byte[] bytes) {
        if (isFLAG) {
            int i;
            int radix = 0x10;
            int length = bytes.length;
            // Rows are length/16 rounded down, and the loop runs one extra pass to cover a partial
            // last row. With length 32, the third pass has realRadix 0 and logs a row that holds
            // only padding.
            int lines = length / radix;

            Log.i(TAG, KSBigInt.decodeString(""));
            Log.i(TAG, ReqInfoBean.decodeString(""));

            for (i = 0; i <= lines; i++) {
                StringBuffer sb = new StringBuffer(83); // line buffer
                int offset = radix * i;
                int realRadix = Math.min(radix, length - offset);

                for (int j = 0; j < realRadix; j++) {
                    int low = 0;
                    int high = 0;
                    // The shift and the 0xf mask keep just one nibble, so negative bytes still
                    // give 0..15. For example, byte 0xA7 (-89) gives high 10 and low 7 and is
                    // printed as "A7:".
                    high = bytes[offset + j] >> 4 & 0xf;
                    low = bytes[offset + j] & 0xf;

                    int highInt = (high);
                    int lowInt = (low);

                    char hex_high = getChar(highInt, 0x10);
                    char hex_low = getChar(lowInt, 0x10);

                    sb.append(Character.toUpperCase(hex_high));
                    sb.append(Character.toUpperCase(hex_low));
                    sb.append(':');
                }

                // The padding piece is appended 16 - realRadix + 1 times, so short rows get more
                // filler before the character column and full rows get one.
                for (int blankCnt = radix; blankCnt >= realRadix; blankCnt--) {
                    sb.append(KSBigInt.decodeString(""));
                }

                for (int k = 0; k < realRadix; k++) {
                    if (isNonPrintable((char) bytes[offset + k])) {
                        sb.append('.');
                    } else {
                        sb.append((char) bytes[offset + k]);
                    }
                }
                Log.i(TAG, ReqInfoBean.decodeString("") + sb);
            }
        }
    }

}
