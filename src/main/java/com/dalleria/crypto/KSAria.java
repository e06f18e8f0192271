package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

import org.bouncycastle.crypto.engines.ARIAEngine;

/** ARIA (KISA, 128-bit block) in CBC mode, without padding. */
public final class KSAria {
    public byte[] decryptCBC(byte[] data, byte[] iv, byte[] key) throws RSKSWException {
        return KSSeed.cbc(new ARIAEngine(), false, data, iv, key);
    }
}
