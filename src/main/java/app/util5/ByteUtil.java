/*
 * Reverses byte order, either in place by swapping mirrored pairs toward the middle or by copying
 * mirrored into a second array.
 */
package app.util5;

public class ByteUtil  {

    public static final int ZERO = 0;
    public static final int ONE = 1;

    public static void reverse(byte[] data) {

        int len = data.length;
        // Stops at len / 2, so an odd-length array keeps its middle byte; for len 5, indexes 0↔4
        // and 1↔3 swap.
        for (int i = 0; i < len / 2; i++) {
            byte temp = data[i];
            data[i] = data[len - i - 1];
            data[len - i - 1] = temp;
        }
    }

    /**
     * data2 must be at least data.length long.
     */
    public static void reverseInto(byte[] data, byte[] data2) {

        int len = data.length;
        for (int i = 0; i < len; i++) {
            data2[i] = data[len - i - 1];
        }

    }
}
