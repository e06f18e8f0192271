/*
 * Produces a password blob bound to a certificate's keystore key and reads stored secrets back.
 * getBioPinPassword either rebuilds the secret by decrypting the certificate's E1 data joined with
 * a caller-supplied E2, or generates a fresh 32-byte secret, encrypts it and splits the result
 * into e1Data and e2Data for getE1 and getE2. In both cases the secret is placed between the
 * message and the device id. The fields carry state from call to call, so getE1, getE2 and
 * subjectKeyId show the most recent getBioPinPassword or getSecureRandom call.
 */
package com.dalleria.ksw;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;

import javax.crypto.spec.IvParameterSpec;

public final class RSKSWBioPinKey extends RSKSWKeystore {
    byte[] cachedData = null;
    String subjectKeyId = "";
    byte[] pendingData = null;
    byte[] sessionBuffer = new byte[64];
    /**
     * These arrays are replaced on each getBioPinPassword call. In the encrypt-with-IV path they
     * are filled in place, so their current lengths (32 each at first) decide where the split
     * falls.
     */
    byte[] e1Data = new byte[32];
    byte[] e2Data = new byte[32];

    public RSKSWBioPinKey(Context context) {
        super(context);
    }

    /**
     * Puts iv (when given) in front of data. It copies the first first.length bytes into first and
     * the next second.length bytes into second. Extra bytes are dropped, and input that is too
     * short makes arraycopy throw IndexOutOfBoundsException.
     */
    private void splitCombined(byte[] data, byte[] iv, byte[] first, byte[] second) {
        if (iv != null) {
            byte[] combined = new byte[data.length + iv.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(data, 0, combined, iv.length, data.length);
            System.arraycopy(combined, 0, first, 0, first.length);
            System.arraycopy(combined, first.length, second, 0, second.length);
        } else {
            System.arraycopy(data, 0, first, 0, first.length);
            System.arraycopy(data, first.length, second, 0, second.length);
        }
    }

    /**
     * Returns the subject DN hash used as the keystore key id. If parsing the certificate throws
     * RSKSWException, the error is logged and null is returned.
     */
    public static String cert2KeyId(byte[] certData) {
        String subjectDnHash = null;
        try {
            RSKSWCertificate cert = new RSKSWCertificate(certData, null);
            subjectDnHash = cert.getSubjectDnHash();
        } catch (RSKSWException e) {
            RSKSWLog.printStackTrace(e);
        }
        return subjectDnHash;
    }

    /**
     * Joins iv and keyBytes into one array. For a 32-byte iv the result is split into ivDest and
     * keyDest: 32 + 32 bytes give a 16-byte IV and 48 bytes of ciphertext. Otherwise the whole
     * join goes into keyDest and ivDest is left as passed.
     */
    private void combineInto(byte[] iv, byte[] keyBytes, byte[] ivDest, byte[] keyDest) {
        int blob_len = iv.length + keyBytes.length;
        byte[] tmp = new byte[blob_len];

        if (iv.length == 32) {
            System.arraycopy(iv, 0, tmp, 0, iv.length);
            System.arraycopy(keyBytes, 0, tmp, iv.length, keyBytes.length);

            System.arraycopy(tmp, 0, ivDest, 0, ivDest.length);
            System.arraycopy(tmp, ivDest.length, keyDest, 0, keyDest.length);
        } else {
            System.arraycopy(iv, 0, tmp, 0, iv.length);
            System.arraycopy(keyBytes, 0, tmp, iv.length, keyBytes.length);

            System.arraycopy(tmp, 0, keyDest, 0, blob_len);
        }
    }

    public byte[] getBioPinPassword(byte[] msg, byte[] e2, RSKSWCertificate certificate, int idx) throws RSKSWException {
        byte[] generatedSecret;
        byte[] encryptedBlob;
        byte[] temp = new byte[16];
        String keyId = certificate.getSubjectDnHash();
        if (e2 != null) {
            byte[] e1 = certificate.getE1Data(idx);
            e1Data = e1;
            e2Data = e2;

            // -8071 means the certificate has no E1 data at idx.
            if (e1 == null)
                throw new RSKSWException(-8071);

            byte[] kEncData;
            // A 32-byte e1 plus e2 is split as 16 IV bytes and 48 ciphertext bytes, hence 48 here.
            if (e1.length == 32) {
                kEncData = new byte[48];
            } else {
                kEncData = new byte[e1.length + e2.length];
            }

            combineInto(e1, e2, temp, kEncData);
            byte[] decrypted = decrypt(keyId, temp, kEncData);
            // A null result from decrypt is reported as -8074.
            if (decrypted == null) {
                throw new RSKSWException(-8074);
            }

            generatedSecret = decrypted;
        } else {
            generatedSecret = RSKSWUtils.genSecRandom(32);

            encryptedBlob = encrypt(keyId, temp, generatedSecret);
            // ivSpec is a static keystore field, read right after encrypt. When it is set, its IV
            // bytes go in front of the ciphertext before the split.
            IvParameterSpec lastIv = RSKSWKeystore.ivSpec;
            if (lastIv != null) {
                splitCombined(encryptedBlob, lastIv.getIV(), e1Data, e2Data);
            } else {
                // With no IV, the last 32 bytes become E2 and the rest become E1, so the blob must
                // hold at least 32 bytes.
                e1Data = new byte[encryptedBlob.length - 32];
                e2Data = new byte[32];
                splitCombined(encryptedBlob, null, e1Data, e2Data);
            }
        }

        byte[] deviceId = RSKSWKeystore.generateDeviceId(super.context);
        // Output layout is msg, then secret, then device id.
        encryptedBlob = new byte[msg.length + generatedSecret.length + deviceId.length];

        System.arraycopy(msg, 0, encryptedBlob, 0, msg.length);
        System.arraycopy(generatedSecret, 0, encryptedBlob, msg.length, generatedSecret.length);
        System.arraycopy(deviceId, 0, encryptedBlob, msg.length + generatedSecret.length, deviceId.length);

        // Zeroes the caller's msg array and the secret copies once they are copied, so callers
        // must not reuse msg afterwards.
        Arrays.fill(msg, (byte) 0);
        Arrays.fill(generatedSecret, (byte) 0);
        Arrays.fill(deviceId, (byte) 0);

        return encryptedBlob;
    }

    public byte[] getE() {
        return sessionBuffer;
    }

    public byte[] getE1() {
        return e1Data;
    }

    public byte[] getE2() {
        return e2Data;
    }

    /**
     * The file must hold at least 64 bytes: a 16-byte IV, then 48 bytes of ciphertext. A shorter
     * file throws IndexOutOfBoundsException, which the IOException handler does not catch.
     */
    public byte[] getSecureRandom(byte[] msg, String meta) {
        byte[] encrypted = new byte[48];
        byte[] iv = new byte[16];

        try {
            byte[] fileData = RSKSWUtils.readFile(meta);
            System.arraycopy(fileData, 0, iv, 0, iv.length);
            System.arraycopy(fileData, iv.length, encrypted, 0, encrypted.length);
            subjectKeyId = cert2KeyId(msg);
            return decrypt(subjectKeyId, iv, encrypted);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only 16 ciphertext bytes come from the file after the IV. The remaining 32 come from secret,
     * which must hold at least 32 bytes.
     */
    public byte[] getSecureRandom(byte[] msg, String meta, byte[] secret) {
        byte[] encrypted = new byte[48];
        byte[] iv = new byte[16];

        try {
            byte[] fileData = RSKSWUtils.readFile(meta);
            System.arraycopy(fileData, 0, iv, 0, iv.length);
            System.arraycopy(fileData, iv.length, encrypted, 0, 16);
            System.arraycopy(secret, 0, encrypted, iv.length, 32);
            subjectKeyId = cert2KeyId(msg);
            return decrypt(subjectKeyId, iv, encrypted);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
