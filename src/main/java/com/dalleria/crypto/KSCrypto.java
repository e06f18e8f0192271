/*
 * Exposes static wrappers over the KSNative singleton for asymmetric encryption and signing
 * (including KCDSA), RSA key-pair generation and checking, random bytes, hashing, HMAC and
 * symmetric ciphers. Most wrappers reject null or empty inputs, pass lengths and often a
 * preallocated output buffer to the native call, and treat a negative return as failure (zero too
 * for digest, HMAC and symmetric results). Byte results are copied into an array sized to the
 * returned count. Failures become RSKSWException, carrying the native code and text from
 * formatErrorDetail. Key generation leaves its results in two static fields read back by the
 * getters, and the hash and HMAC init, update and final calls keep running state in the native
 * layer, so they must be called in that order.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWSidManager;

import java.util.Arrays;

public final class KSCrypto implements KSCryptoConst {
    /**
     * Public key from the most recent successful generateKeyPairRSA, sized to the native-reported
     * length; null until then and shared by every caller of the class.
     */
    public static byte[] pubkeySeq;

    /**
     * Private key from the most recent successful generateKeyPairRSA, set in the same step as
     * pubkeySeq and read through getGenPriKey.
     */
    public static byte[] prikeySeq;

    // Builds the detail text for a native error code, including its CMVP message.
    private static String formatErrorDetail(int paramInt) {
        String str1 = "";
        String str2 = getCmvpErrorMsg(paramInt);
        // Joins helper text, the getCmvpErrorMsg text, more helper text and the numeric code, so
        // for code -2501 the message holds both that case's text and the digits -2501.
        return RSKSWSidManager.anyValidIdentifierName(str1) + str2 + KSPkcs5.anyValidIdentifierName(str1) + paramInt + RSKSWSidManager.anyValidIdentifierName(str1);
    }

    /**
     * A negative native result is reported as -8002, the same code used elsewhere for bad
     * arguments, so the native code itself is not kept.
     */
    public static void changeCmvpState(int state) throws RSKSWException {
        if (KSNative.getInstance().changeState(state) < 0)
            throw new RSKSWException(-8002);
    }

    public static boolean checkKeyPairRSA(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2) throws RSKSWException {
        boolean bool1;
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0)
            throw new RSKSWException(-8002);
        // Any non-negative native result counts as a matching pair; a negative one yields false
        // instead of throwing, unlike the other wrappers.
        if (KSNative.getInstance().checkKeyPairRSA(paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length) >= 0) {
            bool1 = true;
        } else {
            bool1 = false;
        }
        return bool1;
    }

    public static byte[] decode(byte[] data, byte[] privateKey, int algorithm) throws RSKSWException {
        if (data == null || data.length == 0 || privateKey == null || privateKey.length == 0)
            throw new RSKSWException(-8002);
        // 2048 bytes is the fixed ceiling for the decrypted output; the native call returns how
        // many bytes it wrote, and only that many are copied into the result.
        byte[] output = new byte[2048];
        int i = KSNative.getInstance().asym_decrypt(output, data, data.length, privateKey, privateKey.length, algorithm);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        return result;
    }

    public static byte[] encode(byte[] data, byte[] publicKey, int algorithm) throws RSKSWException {
        // Unlike decode, bad arguments throw with message text rather than code -8002, and the key
        // is checked before the data.
        if (publicKey == null || publicKey.length == 0)
            throw new RSKSWException(RSKSWSidManager.anyValidIdentifierName(""));
        if (data == null || data.length == 0)
            throw new RSKSWException(KSPkcs5.anyValidIdentifierName(""));
        byte[] output = new byte[2048];
        int i = KSNative.getInstance().asym_encrypt(output, data, data.length, publicKey, publicKey.length, algorithm);
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        return result;
    }

    public static void generateKeyPairRSA(int keySize) throws RSKSWException {
        // Only 1024 and 2048 pass; any other size throws before the native layer is touched.
        if (keySize != 1024 && keySize != 2048)
            throw new RSKSWException(RSKSWSidManager.anyValidIdentifierName(""));
        byte[] pubKey = new byte[2048];
        byte[] priKey = new byte[2048];
        // The native call writes the public key length to index 0 and the private key length to
        // index 1; these size the two static fields below.
        int[] keyLengths = new int[2];
        int i = KSNative.getInstance().generateKeyPairRSA(pubKey, priKey, keyLengths, keySize);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        // The static fields are replaced only after native success, so a failed call leaves the
        // previous pair readable through the getters.
        pubkeySeq = new byte[keyLengths[0]];
        prikeySeq = new byte[keyLengths[1]];
        System.arraycopy(pubKey, 0, pubkeySeq, 0, pubkeySeq.length);
        System.arraycopy(priKey, 0, prikeySeq, 0, prikeySeq.length);
    }

    public static byte[] generateRandom(int length) throws RSKSWException {
        if (length <= 0)
            throw new RSKSWException(-8002);
        byte[] random = new byte[length];
        // The native layer fills the array in place and it is returned as is, with no trimming
        // copy.
        int i = KSNative.getInstance().getRandom(random, length);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        return random;
    }

    /**
     * Maps six specific native codes to message text; any other code, such as -8002, takes the
     * default branch.
     */
    public static String getCmvpErrorMsg(int paramInt) {
        String str1 = "";
        switch (paramInt) {
            default:
                return KSPkcs5.anyValidIdentifierName(str1);
            case -6062:
                return RSKSWSidManager.anyValidIdentifierName(str1);
            case -2501:
                return KSPkcs5.anyValidIdentifierName(str1);
            case -6114:
                return RSKSWSidManager.anyValidIdentifierName(str1);
            case -2511:
                return RSKSWSidManager.anyValidIdentifierName(str1);
            case -6066:
                return KSPkcs5.anyValidIdentifierName(str1);
            case -6069:
                return KSPkcs5.anyValidIdentifierName(str1);
        }
    }

    /**
     * Returns the native state value unchanged, with no check or exception.
     */
    public static int getCmvpState() {
        return KSNative.getInstance().getState();
    }

    /**
     * Returns the stored array itself, so changes made by one caller are seen by every later
     * caller.
     */
    public static byte[] getGenPriKey() {
        return prikeySeq;
    }

    public static byte[] getGenPubKey() {
        return pubkeySeq;
    }

    public static byte[] hash(byte[] data, int hashAlg) throws RSKSWException {
        if (data == null || data.length == 0)
            throw new RSKSWException(-8002);
        byte[] output = new byte[1024];
        int i = KSNative.getInstance().hash(output, data, data.length, hashAlg);
        // A zero length counts as failure as well as negatives, so the exception may carry code 0.
        if (i <= 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        return result;
    }

    /**
     * Finishes the digest started by hashInit and fed by hashUpdate; the 1024-byte buffer caps the
     * digest size.
     */
    public static byte[] hashFinal() throws RSKSWException {
        byte[] output = new byte[1024];
        int i = KSNative.getInstance().hash_final(output);
        if (i <= 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        return result;
    }

    public static void hashInit(int hashAlg) throws RSKSWException {
        // Starts a running digest in the native layer for hashAlg; nothing is validated on the
        // Java side.
        int i = KSNative.getInstance().hash_init(hashAlg);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
    }

    public static void hashUpdate(byte[] data) throws RSKSWException {
        // Empty chunks are rejected rather than skipped, so streaming callers must not pass
        // zero-length reads.
        if (data == null || data.length == 0)
            throw new RSKSWException(-8002);
        int i = KSNative.getInstance().hash_update(data, data.length);
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
    }

    public static byte[] hmac(byte[] key, byte[] data, int hashAlg) throws RSKSWException {
        if (key == null || key.length == 0 || data == null || data.length == 0)
            throw new RSKSWException(-8002);
        byte[] output = new byte[1024];
        // One-shot HMAC that does not use the init, update and final state; zero output length is
        // treated as failure.
        int i = KSNative.getInstance().hmac(output, key, key.length, data, data.length, hashAlg);
        if (i <= 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        return result;
    }

    /**
     * Finishes the HMAC started by hmacInit and fed by hmacUpdate, returning the MAC trimmed to
     * the native count.
     */
    public static byte[] hmacFinal() throws RSKSWException {
        byte[] output = new byte[1024];
        int i = KSNative.getInstance().hmac_final(output);
        if (i <= 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        return result;
    }

    public static void hmacInit(byte[] key, int hashAlg) throws RSKSWException {
        // An empty key is refused here before the native running state is set up.
        if (key == null || key.length == 0)
            throw new RSKSWException(-8002);
        int i = KSNative.getInstance().hmac_init(key, key.length, hashAlg);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
    }

    public static void hmacUpdate(byte[] data) throws RSKSWException {
        // Same empty-chunk rule as hashUpdate, applied to the running HMAC.
        if (data == null || data.length == 0)
            throw new RSKSWException(-8002);
        int i = KSNative.getInstance().hmac_update(data, data.length);
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
    }

    public static byte[] kcdsaSign(byte[] data, byte[] privateKey, byte[] id, byte[] salt, int algorithm, int type) throws RSKSWException {
        // KCDSA signing needs the id and salt as well as data and key, and all four must be
        // non-empty.
        if (data == null || data.length == 0 || privateKey == null || privateKey.length == 0 || id == null || id.length == 0 || salt == null || salt.length == 0)
            throw new RSKSWException(-8002);
        byte[] output = new byte[2048];
        int i = KSNative.getInstance().asym_sign_kcdsa(output, data, data.length, privateKey, privateKey.length, id, id.length, salt, salt.length, algorithm, type);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        return result;
    }

    public static boolean kcdsaVerify(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, byte[] paramArrayOfbyte3, byte[] paramArrayOfbyte4, int paramInt1, int paramInt2) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0 || paramArrayOfbyte3 == null || paramArrayOfbyte3.length == 0 || paramArrayOfbyte4 == null || paramArrayOfbyte4.length == 0)
            throw new RSKSWException(-8002);
        int i = KSNative.getInstance().asym_verify_kcdsa(paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramArrayOfbyte3, paramArrayOfbyte3.length, paramArrayOfbyte4, paramArrayOfbyte4.length, paramInt1, paramInt2);
        // These three native codes mean the signature did not verify and yield false; any other
        // negative code throws, and zero or above means valid.
        if (i == -3033 || i == -3041 || i == -5001)
            return false;
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        return true;
    }

    public static byte[] sign(byte[] data, byte[] privateKey, int algorithm, int type) throws RSKSWException {
        if (data == null || data.length == 0 || privateKey == null || privateKey.length == 0)
            throw new RSKSWException(-8002);
        byte[] output = new byte[2048];
        int i = KSNative.getInstance().asym_sign(output, data, data.length, privateKey, privateKey.length, algorithm, type);
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        return result;
    }

    public static byte[] symDecrypt(byte[] data, byte[] key, byte[] iv, int algorithm, int option, int padding) throws RSKSWException {
        if (data == null || data.length == 0 || key == null || key.length == 0 || iv == null || iv.length == 0)
            throw new RSKSWException(-8002);
        // The buffer leaves 256 bytes of headroom beyond the input; for example, 100 bytes of
        // ciphertext give a 356-byte buffer.
        byte[] output = new byte[data.length + 256];
        int i = KSNative.getInstance().sym_decrypt(output, data, data.length, key, key.length, iv, iv.length, algorithm, option, padding);
        if (i <= 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        // The working buffer holding the decrypted bytes is zeroed after the copy; the returned
        // array is left as is.
        Arrays.fill(output, (byte)0);
        return result;
    }

    public static byte[] symEncrypt(byte[] data, byte[] key, byte[] iv, int algorithm, int option, int padding) throws RSKSWException {
        if (data == null || data.length == 0 || key == null || key.length == 0 || iv == null || iv.length == 0)
            throw new RSKSWException(-8002);
        // Sized like symDecrypt's buffer: for a 16-byte input the native layer gets 272 bytes and
        // reports how many it used.
        byte[] output = new byte[data.length + 256];
        int i = KSNative.getInstance().sym_encrypt(output, data, data.length, key, key.length, iv, iv.length, algorithm, option, padding);
        if (i <= 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] result = new byte[i];
        System.arraycopy(output, 0, result, 0, i);
        return result;
    }

    public static boolean verify(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, byte[] paramArrayOfbyte3, int paramInt1, int paramInt2) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0 || paramArrayOfbyte3 == null || paramArrayOfbyte3.length == 0)
            throw new RSKSWException(RSKSWSidManager.anyValidIdentifierName(""));
        int i = KSNative.getInstance().asym_verify(paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramArrayOfbyte3, paramArrayOfbyte3.length, paramInt1, paramInt2);
        // Same result rule as kcdsaVerify: the three listed codes give false, other negatives
        // throw, and anything else means the signature checked out.
        if (i == -3033 || i == -3041 || i == -5001)
            return false;
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        return true;
    }
}
