package com.mideren.zalbenix.cardservice.hce.common;

import java.util.Arrays;

/**
 * A command APDU as a reader sends it (ISO 7816-4, short length fields): the four header bytes,
 * then Lc and the command data, then Le.
 */
public class CommandAPDU {
    private final byte[] apdu;
    private final int nc;
    private final int ne;
    private final int dataOffset;

    public CommandAPDU(byte[] apdu) {
        if (apdu == null || apdu.length < 4) {
            throw new IllegalArgumentException("apdu must hold at least the four header bytes");
        }
        this.apdu = apdu.clone();
        int len = apdu.length;
        if (len == 4) {
            nc = 0;
            ne = 0;
            dataOffset = 0;
        } else if (len == 5) {
            nc = 0;
            int le = apdu[4] & 0xFF;
            ne = le == 0 ? 256 : le;
            dataOffset = 0;
        } else {
            int lc = apdu[4] & 0xFF;
            if (len == 5 + lc) {
                nc = lc;
                ne = 0;
            } else if (len == 6 + lc) {
                nc = lc;
                int le = apdu[len - 1] & 0xFF;
                ne = le == 0 ? 256 : le;
            } else {
                throw new IllegalArgumentException("Lc does not match the apdu length");
            }
            dataOffset = 5;
        }
    }

    public int getCLA() {
        return apdu[0] & 0xFF;
    }

    public int getINS() {
        return apdu[1] & 0xFF;
    }

    public int getP1() {
        return apdu[2] & 0xFF;
    }

    public int getP2() {
        return apdu[3] & 0xFF;
    }

    /** The number of command data bytes (Lc). */
    public int getNc() {
        return nc;
    }

    /** The most response data bytes the reader expects (Le, 0 meaning 256). */
    public int getNe() {
        return ne;
    }

    public byte[] getData() {
        return Arrays.copyOfRange(apdu, dataOffset, dataOffset + nc);
    }

    /** CLA, INS, P1 and P2. */
    public byte[] getHeader() {
        return Arrays.copyOf(apdu, 4);
    }

    public byte[] getBytes() {
        return apdu.clone();
    }
}
