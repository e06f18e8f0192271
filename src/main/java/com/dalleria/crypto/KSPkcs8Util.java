/*
 * Adds key-file operations on top of KSPkcs8: decrypting an encrypted private key, checking and
 * changing its password, and checking a certificate against the key's random value. Every
 * decryption goes through the inherited dEncryptedPrivateKeyInfo. getDecryptedPrivateKey caches
 * its result in xcPrivateKeyInfo, which getPrivateKeyInfo and selfVerify read afterwards. Methods
 * returning int give 0 for success and negative codes for failure, turning exceptions into codes;
 * the others throw RSKSWException or signal failure through null or false.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWLog;
import com.dalleria.ksw.RSKSWUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class KSPkcs8Util extends KSPkcs8 {
    public static final String SEP = System.getProperty(KSHmacSha.decode(""));
    /**
     * Set only by getDecryptedPrivateKey and null until that call succeeds.
     */
    public KSPrivateKeyInfo xcPrivateKeyInfo;

    /**
     * Decrypts with oldPassword, re-encrypts natively with newPassword and replaces the file at
     * path. It returns -8009 for an unreadable or unwritable file, -8501 when decryption yields no
     * key, and the exception's own code for parse or native errors.
     */
    public int changePwd(String path, byte[] oldPassword, byte[] newPassword) {
        byte[] changedKey;
        try {
            byte[] readFile = RSKSWUtils.readFile(path);
            if (readFile == null) {
                return -8009;
            }
            changedKey = makeChangedBytePwdPrivateKey(readFile, oldPassword, newPassword);
        } catch (RSKSWException e) {
            return e.errorCode;
        } catch (IOException e) {
            return -8009;
        }
        if (changedKey == null) {
            return -8501;
        }
        try {
            // The existing file is deleted before the new content is saved under the same path.
            new File(path).delete();
            RSKSWUtils.saveFile(path, changedKey);
            return 0;
        } catch (Exception e) {
            return -8009;
        }
    }

    /**
     * Throws -8042 when data is null or fails RSKSWUtils.isAsnPrefix. Otherwise it reports whether
     * decryption produced a key info, and other parse errors propagate.
     */
    public boolean checkPwd(byte[] data, byte[] password) throws RSKSWException {
        if (data == null || !RSKSWUtils.isAsnPrefix(data)) {
            throw new RSKSWException(-8042);
        } else if (dEncryptedPrivateKeyInfo(data, password) == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Decode exceptions are logged, and both they and a null result surface as -8501. On success
     * the parsed info is cached for getPrivateKeyInfo and selfVerify.
     */
    public byte[] getDecryptedPrivateKey(byte[] data, byte[] password) throws RSKSWException {
        KSPrivateKeyInfo privateKeyInfo;
        try {
            privateKeyInfo = dEncryptedPrivateKeyInfo(data, password);
        } catch (RSKSWException e) {
            RSKSWLog.printStackTrace(e);
            throw new RSKSWException(-8501);
        }
        if (privateKeyInfo == null) {
            throw new RSKSWException(-8501);
        }
        this.xcPrivateKeyInfo = privateKeyInfo;
        return this.xcPrivateKeyInfo.getDerPrivateKey();
    }

    /**
     * Throws until getDecryptedPrivateKey has succeeded on this instance.
     */
    public KSPrivateKeyInfo getPrivateKeyInfo() throws RSKSWException {
        if (this.xcPrivateKeyInfo != null) {
            return this.xcPrivateKeyInfo;
        }
        throw new RSKSWException(KSHmacSha.decode(""));
    }

    /**
     * Any exception yields null, the same result as a failed decryption.
     */
    public byte[] getRandom(byte[] data, byte[] password) {
        try {
            KSPrivateKeyInfo privateKeyInfo = dEncryptedPrivateKeyInfo(data, password);
            if (privateKeyInfo == null) {
                return null;
            }
            return privateKeyInfo.getRandom();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Checks oldPassword in Java first and returns null if it fails. The re-encryption itself runs
     * natively into a 4096-byte buffer; a non-negative return sizes the result and a negative one
     * is thrown.
     */
    public byte[] makeChangedBytePwdPrivateKey(byte[] data, byte[] oldPassword, byte[] newPassword) throws RSKSWException {
        if (dEncryptedPrivateKeyInfo(data, oldPassword) == null) {
            return null;
        }
        byte[] output = new byte[4096];
        int pkcs8UtilChangePassword = KSNative.getInstance().pkcs8UtilChangePassword(output, data, data.length, oldPassword, oldPassword.length, newPassword, newPassword.length);
        if (pkcs8UtilChangePassword < 0) {
            throw new RSKSWException(pkcs8UtilChangePassword);
        }
        byte[] result = new byte[pkcs8UtilChangePassword];
        System.arraycopy(output, 0, result, 0, pkcs8UtilChangePassword);
        return result;
    }

    /**
     * Re-encrypts in Java through the inherited EncryptedPrivateKeyInfo, so it keeps the original
     * random but gets a new salt and id 15. Passwords are converted with String.getBytes(), which
     * uses the platform default charset.
     */
    public byte[] makeChangedPwdPrivateKey(byte[] data, String oldPassword, String newPassword) throws RSKSWException {
        KSPrivateKeyInfo privateKeyInfo = dEncryptedPrivateKeyInfo(data, oldPassword.getBytes());
        if (privateKeyInfo == null) {
            return null;
        }
        return EncryptedPrivateKeyInfo(privateKeyInfo.getDerPrivateKey(), newPassword.getBytes(), privateKeyInfo.getRandom());
    }

    /**
     * Rebuilds the value that the certificate's vidMsg should hold from id and the key's random,
     * hashes it twice and compares. It returns 0 on a match, -8504 on a mismatch, -8000 for an
     * unrecognised signature algorithm, -8009 on I/O failure, or an exception's code.
     */
    public int selfVerify(String certPath, String keyPath, byte[] id, byte[] password) {
        try {
            byte[] readFile = RSKSWUtils.readFile(certPath);
            KSX509Util x509Util = new KSX509Util(readFile);
            byte[] vidMsg = x509Util.getVidMsg();
            String signatureAlgorithm = x509Util.getSignatureAlgorithm();
            // The first branch selects a 32-byte comparison hashed with KSSha2 and the second 20
            // bytes with KSSha1; anything else gives -1.
            int hashLength = signatureAlgorithm == "" ? 32 : signatureAlgorithm == "" ? 20 : -1;
            if (hashLength == -1) {
                return -8000;
            }
            // This call also sets xcPrivateKeyInfo, from which the random is read below.
            byte[] decryptedPrivateKey = getDecryptedPrivateKey(RSKSWUtils.readFile(keyPath), password);
            if (decryptedPrivateKey == null) {
                return -8501;
            }
            int i;
            byte[] random = this.xcPrivateKeyInfo.getRandom();
            // DER SEQUENCE { PrintableString id, BIT STRING random }
            byte[] vidInput = new byte[((random.length + (id.length + 4)) + 3)];
            vidInput[0] = (byte) 48;
            vidInput[1] = (byte) (((id.length + 2) + random.length) + 3);
            vidInput[2] = (byte) 19;
            vidInput[3] = (byte) id.length;
            System.arraycopy(id, 0, vidInput, 4, id.length);
            vidInput[id.length + 4] = (byte) 3;
            vidInput[id.length + 5] = (byte) (random.length + 1);
            // Unused-bits count of the BIT STRING.
            vidInput[id.length + 6] = (byte) 0;
            System.arraycopy(random, 0, vidInput, id.length + 7, random.length);
            // Zeroes the caller's id array in place, so its contents are gone after this call.
            Arrays.fill(id, (byte) 0);
            byte[] hash = new byte[32];
            if (signatureAlgorithm == "") {
                KSSha2 sha2 = new KSSha2();
                hash = sha2.digest(sha2.digest(vidInput));
            } else if (signatureAlgorithm == "") {
                KSSha1 sha1 = new KSSha1();
                hash = sha1.digest(sha1.digest(vidInput));
            }
            Arrays.fill(vidInput, (byte) 0);
            // Only the first hashLength bytes are compared, so vidMsg must be at least that long.
            for (i = 0; i < hashLength; i++) {
                if (vidMsg[i] != hash[i]) {
                    return -8504;
                }
            }
            return 0;
        } catch (RSKSWException e) {
            return e.errorCode;
        } catch (IOException e) {
            return -8009;
        }
    }
}
