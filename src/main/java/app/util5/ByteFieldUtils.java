/*
 * Converts values into fixed-width byte fields. Strings are encoded, then cut to the field length
 * or right-padded with space bytes, and an int becomes four big-endian bytes; padLeft pads text on
 * the left.
 */
package app.util5;

public class ByteFieldUtils {

    public static byte[] toFixedBytes(String text, int length) {
        // Null or empty text is turned into one space, so the field is never left as zero bytes.
        if (text == null || text.equals("")) {
            text = " ";
        }
        byte[] ret = new byte[length];
        // Counts bytes in the platform default charset, not characters; e.g. "ab" with length 5
        // gives 2 bytes plus 3 spaces.
        int arrLen = text.getBytes().length;
        int spaceLen = length - arrLen;

        if (spaceLen < 0) {
            System.arraycopy(text.getBytes(), 0, ret, 0, length);
        } else {
            System.arraycopy(text.getBytes(), 0, ret, 0, arrLen);
        }

        // When the text was truncated, spaceLen is negative and this loop adds nothing.
        for (int i = 0; i < spaceLen; i++) {
            System.arraycopy(" ".getBytes(), 0, ret, arrLen + i, 1);
        }

        return ret;
    }

    public static byte[] toFixedBytesKsc5601(String text, int length) {
        if (text == null || text.equals("")) {
            text = " ";
        }
        byte[] ret = new byte[length];
        int arrLen = 0;
        int spaceLen = 0;

        try {
            // If this charset cannot be used, arrLen and spaceLen stay 0, so the array comes back
            // as all zero bytes.
            arrLen = text.getBytes("KSC5601").length;
            spaceLen = length - arrLen;

            try {
                if (spaceLen < 0) {
                    System.arraycopy(text.getBytes("KSC5601"), 0, ret, 0, length);
                } else {
                    System.arraycopy(text.getBytes("KSC5601"), 0, ret, 0, arrLen);
                }
            } catch (Exception e1) {
            }
        } catch (Exception e) {
        }

        for (int i = 0; i < spaceLen; i++) {
            System.arraycopy(" ".getBytes(), 0, ret, arrLen + i, 1);
        }

        return ret;
    }

    public static byte[] intToBytes(int value) {
        byte[] array = new byte[4];
        // Most significant byte first; e.g. 0x01020304 gives {1, 2, 3, 4}.
        array[0] = (byte) ((value & 0xFF000000) >> 24);
        array[1] = (byte) ((value & 0xFF0000) >> 16);
        array[2] = (byte) ((value & 0xFF00) >> 8);
        array[3] = (byte) (value & 0xFF);

        return array;
    }

    /**
     * Prepends et (slen - text.length()) times, e.g. ("7", 3, "0") gives "007". A text already slen
     * long or longer comes back unchanged.
     */
    public static String padLeft(String text, int slen, String et) {
        for (int i = 0, len = slen - text.length(); i < len; i++) {
            text = et + text;
        }
        return text;
    }
}
