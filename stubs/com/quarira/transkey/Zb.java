package com.quarira.transkey;

/**
 * Stand-in for one of the vendor secure-keypad SDK's string decoders (name as its callers use it).
 * The strings it decodes are hidden in this tree and are not decoded: it hands back what it gets.
 */
public final class Zb {
    private Zb() {
    }

    public static String j(String s) {
        return s;
    }
}
