package com.dalleria.crypto;

/**
 * PKCS #1 integer conversions between octet strings (big-endian) and the word arrays KSBigInt works
 * on (32-bit words, least significant word first).
 */
public final class KSPkcs1 {
    private KSPkcs1() {
    }

    public static int[] OS2IP(byte[] octets) {
        return OS2IP(octets, 0);
    }

    /** The integer of octets[offset..]. */
    public static int[] OS2IP(byte[] octets, int offset) {
        int length = octets.length - offset;
        int[] words = new int[(length + 3) / 4];
        for (int i = 0; i < length; i++) {
            int fromEnd = length - 1 - i;
            words[fromEnd / 4] |= (octets[offset + i] & 0xFF) << (8 * (fromEnd % 4));
        }
        return words;
    }

    /** The integer as an octet string of the given length (high bytes that don't fit are dropped). */
    public static byte[] I2OSP(int[] words, int length) {
        byte[] octets = new byte[length];
        for (int fromEnd = 0; fromEnd < length && fromEnd / 4 < words.length; fromEnd++) {
            octets[length - 1 - fromEnd] = (byte) (words[fromEnd / 4] >>> (8 * (fromEnd % 4)));
        }
        return octets;
    }
}
