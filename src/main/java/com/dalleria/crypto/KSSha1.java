/*
 * Computes the SHA-1 digest of a byte array with the platform MessageDigest, wrapping a missing
 * algorithm in RSKSWException.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-1 digest. */
public final class KSSha1 {
    public byte[] digest(byte[] data) throws RSKSWException {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RSKSWException(e);
        }
    }
}
