package com.dalleria.crypto;

/**
 * Unsigned big integers as arrays of 32-bit words, least significant word first. The SDK's hidden
 * texts are not in this tree (its calls pass empty strings); this class has no text decoder of its
 * own, so the text methods hand their argument back as given.
 */
public final class KSBigInt {
    /** Result of the last add. */
    public int[] u;

    /** u = a + b (the first aLength and bLength words); returns the number of words of u. */
    public int add(int[] a, int aLength, int[] b, int bLength) {
        int length = Math.max(aLength, bLength);
        int[] sum = new int[length + 1];
        long carry = 0;
        for (int i = 0; i < length; i++) {
            long s = carry + (i < aLength ? a[i] & 0xFFFFFFFFL : 0) + (i < bLength ? b[i] & 0xFFFFFFFFL : 0);
            sum[i] = (int) s;
            carry = s >>> 32;
        }
        sum[length] = (int) carry;
        u = carry == 0 ? java.util.Arrays.copyOf(sum, length) : sum;
        return u.length;
    }

    /** x + 1, one word longer when the carry runs out of x. */
    public int[] increments(int[] x) {
        int[] result = java.util.Arrays.copyOf(x, x.length);
        for (int i = 0; i < result.length; i++) {
            if (++result[i] != 0) {
                return result;
            }
        }
        result = java.util.Arrays.copyOf(result, result.length + 1);
        result[result.length - 1] = 1;
        return result;
    }

    /** Number of significant bytes of the first length words of x. */
    public static int getByteLength(int[] x, int length) {
        for (int i = length - 1; i >= 0; i--) {
            if (x[i] != 0) {
                return i * 4 + (32 - Integer.numberOfLeadingZeros(x[i]) + 7) / 8;
            }
        }
        return 0;
    }

    public static String decodeString(Object text) {
        return (String) text;
    }

    public static String anyValidIdentifierName(Object text) {
        return (String) text;
    }

    public static String decodeText(Object text) {
        return (String) text;
    }
}
