package com.quarira.transkey;

/**
 * Stand-in for one of the vendor secure-keypad SDK's string decoders (name as its callers use it).
 * The strings it decodes are hidden in this tree and are not decoded: it hands back what it gets.
 */
public final class r_2 {
    private r_2() {
    }

    public static String c(String s) {
        return s;
    }
}
