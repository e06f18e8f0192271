package com.dalleria.crypto;

import java.security.SecureRandom;

/** Random bytes from the platform's secure random generator. */
public final class KSRand {
    private final SecureRandom random = new SecureRandom();

    public byte[] getRand(int length) {
        byte[] out = new byte[length];
        random.nextBytes(out);
        return out;
    }
}
