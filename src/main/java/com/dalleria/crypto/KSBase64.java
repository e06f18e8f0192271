package com.dalleria.crypto;

import android.util.Base64;

/** Base64 (RFC 4648) without line breaks; decoding skips white space. */
public final class KSBase64 {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
