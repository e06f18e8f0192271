/*
 * Derives keys from passwords and uses them to encrypt and decrypt with SEED, ARIA or triple DES
 * in CBC mode with PKCS#5-style padding. The algorithmId field is set by a constructor or by
 * setAlgorithmId, and it picks which derivation and cipher each call uses. The iv field carries
 * the IV between calls: PBKDF1 writes it, the encrypt and decrypt methods read it, and the encrypt
 * methods overwrite it with zeros. pkcs12Derive builds keys and IVs from SHA-1 over an ID-filled
 * block and salt and password blocks, and it updates its state through PKCS12_INT_ModAddInc. A
 * static XOR text decoder is exposed under several names.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

import java.util.Arrays;

public final class KSPkcs5
{

    public static final int PKCS5OID_PBEWithSHA1AndTDES = 3;
    public static final int PKCS5OID_PBEWithSHA1AndSEED = 4;
    public static final int PKCS5OID_PBEWithSHA1AndSEED1 = 15;
    public static final int PKCS5OID_PBEWithSHA1AndARIA = 20;
    public static final int PKCS5OID_PBES2 = 13;
    public static final int PKCS5OID_PBKDF2 = 12;

    public static final int PKCS5OID_PKCS12KDF = 12;

    /**
     * Length of a SHA-1 digest. It serves as the block size of every derivation here and as the
     * largest key PBKDF1 accepts.
     */
    public static final int USIZE = 20;
    /**
     * Size of the D block and of each half of S in pkcs12Derive. Divided by 4, it gives the 16
     * ints that ModAddInc keeps.
     */
    public static final int VSIZE = 64;

    public static final int PKCS5OID_BIOMETRIC = 25856;
    public static final int PKCS5OID_BIOMETRIC_NFC = 25857;
    public static final int PKCS5OID_BIOMETRIC_FINGERPRINT = 25858;
    public static final int PKCS5OID_BIOMETRIC_FACEPRINT = 25859;
    public static final int PKCS5OID_BIOMETRIC_VOICEPRINT = 25860;
    public static final int PKCS5OID_BIOMETRIC_EYEPRINT = 25861;
    public static final int PKCS5OID_BIOMETRIC_IRISPRINT = 25862;
    public static final int PKCS5OID_BIOMETRIC_HANDPRINT = 25863;
    public static final int PKCS5OID_BIOMETRIC_AUTOSIGNING = 25864;
    public static final int PKCS5OID_BIOMETRIC_PIN = 25865;
    public static final int PKCS5OID_BIOMETRIC_PATTERN = 25866;

    /**
     * Selects the branch taken by PBKDF1, Pbes1Decrypt and Pbes2Decrypt. It is compared against
     * the PKCS5OID_ constants above.
     */
    private int algorithmId;
    /**
     * Shared by derivation and ciphering. Encrypt methods alias this array and zero it after use,
     * so a later call must get a fresh IV first.
     */
    private byte[] iv;

    // The SDK's calls name this class's text decoder (decodeString) under several names.
    public static String anyValidIdentifierName(Object objectEncode) { return decodeString(objectEncode); }

    public static String decodeText(Object objectEncode) { return decodeString(objectEncode); }

    public static String messageKey(Object objectEncode) { return decodeString(objectEncode); }

    public static String decode(Object objectEncode) { return decodeString(objectEncode); }

    // XOR-decodes a string from the end: odd positions from the end with 0x0E, the others with 0x52
    public static String decodeString(Object objectEncode) {
        // A non-String argument fails the cast, and a null argument fails at length().
        String stringEncode = (String) objectEncode;
        int Len = stringEncode.length();
        char[] data = new char[Len];
        for (int i = Len - 1; i >= 0; i -= 2) {
            data[i] = (char) (stringEncode.charAt(i) ^ 0xE);
            if (i - 1 < 0) {
                break;
            }
            data[i - 1] = (char) (stringEncode.charAt(i - 1) ^ 0x52);
        }
        return new String(data);
    }

    /**
     * Leaves iv null until PBKDF1 fills it.
     */
    public KSPkcs5() {
        algorithmId = PKCS5OID_PBEWithSHA1AndSEED1;
    }

    /**
     * Copies the IV so that later zeroing does not touch the caller's array. PBKDF1 still replaces
     * it for this algorithm.
     */
    public KSPkcs5(byte[] cipherIV) {
        algorithmId = PKCS5OID_PBEWithSHA1AndSEED;
        this.iv = new byte[cipherIV.length];
        System.arraycopy(cipherIV, 0, this.iv, 0, cipherIV.length);
    }

    public byte[] PBKDF1(byte[] password, byte[] salt, int count, int keysize) throws RSKSWException {
        // Only SEED, SEED1 and ARIA pass, each with a key of at most 20 bytes, because the key is
        // cut from a single SHA-1 digest.
        if (((keysize > USIZE && algorithmId == PKCS5OID_PBEWithSHA1AndSEED)) ||
            ((keysize > USIZE && algorithmId == PKCS5OID_PBEWithSHA1AndSEED1)) ||
            ((keysize > USIZE && algorithmId == PKCS5OID_PBEWithSHA1AndARIA))) {
            throw new RSKSWException(ReqInfoBean.decodeString(""));
        } else {
            if (algorithmId != PKCS5OID_PBEWithSHA1AndSEED && algorithmId != PKCS5OID_PBEWithSHA1AndSEED1 && algorithmId != PKCS5OID_PBEWithSHA1AndARIA) {
                throw new RSKSWException(KSHmacSha.decodeString(""));
            }
        }

        int i, j;
        // The first hash input is the password bytes followed by the salt bytes. tmp is cleared at
        // the end.
        byte[] tmp = new byte[password.length + salt.length];
        System.arraycopy(password, 0, tmp, 0, password.length);
        System.arraycopy(salt, 0, tmp, password.length, salt.length);

        KSSha1 digest = new KSSha1();
        byte[] result = digest.digest(tmp);

        // Total hashing is count rounds. With count 1024, one hash of password and salt is
        // followed by 1023 rehashes, and a count of 1 or less gives a single hash.
        for(i = 1; i < count; ++i)
            result = digest.digest(result);

        // The key is the leading keysize bytes of the final digest. For example, 16 leaves digest
        // bytes 16 to 19 unused in the key.
        byte[] derivedKey = new byte[keysize];
        System.arraycopy(result, 0, derivedKey, 0, keysize);

        if (algorithmId == PKCS5OID_PBEWithSHA1AndSEED) {
            this.iv = new byte[16];
            // For SEED, the IV is the first 16 bytes of a decoded constant in the platform default
            // charset, so it does not depend on the password.
            System.arraycopy(ReqInfoBean.decodeString("").getBytes(), 0, iv, 0, 16);
        } else if (algorithmId == PKCS5OID_PBEWithSHA1AndSEED1 || algorithmId == PKCS5OID_PBEWithSHA1AndARIA) {
            // For SEED1 and ARIA, the last 4 digest bytes (offsets 16 to 19) are hashed again, and
            // the first 16 bytes of that digest become the IV.
            byte[] extraData = new byte[4];
            System.arraycopy(result, USIZE - 4, extraData, 0, 4);
            byte[] ivHash = digest.digest(extraData);
            this.iv = new byte[16];
            System.arraycopy(ivHash, 0, iv, 0, 16);
        } else {
            throw new RSKSWException(KSHmacSha.decodeString(""));
        }

        for (j = 0; j < tmp.length; j++) tmp[j] = 0;
        return derivedKey;
    }

    /**
     * Builds the key in 20-byte blocks numbered from 1. A keysize of 0 skips the loop and returns
     * an empty array.
     */
    public byte[] PBKDF2(byte[] password, byte[] salt, int count, int keysize) throws RSKSWException {
        int j;
        byte[] derivedKey = new byte[keysize];

        byte[] tmp = new byte[USIZE];

        int i = 1;
        int k = 0;

        while (keysize > 0) {
            // The block number is appended to the salt as 4 big-endian bytes. For example, block 2
            // appends 00 00 00 02.
            byte[] indexData = new byte[] {
                    (byte) (i >>> 24),
                    (byte) (i >>> 16),
                    (byte) (i >>> 8),
                    (byte) i
            };

            byte[] input = new byte[salt.length + indexData.length];
            System.arraycopy(salt, 0, input, 0, salt.length);
            System.arraycopy(indexData, 0, input, salt.length, indexData.length);

            KSHmacSha hMac = new KSHmacSha();
            // The first value for each block replaces tmp, so XOR results from the previous block
            // do not carry over.
            byte[] u = hMac.hmacSha(input, password);
            System.arraycopy(u, 0, tmp, 0, USIZE);

            // Each further round feeds the previous HMAC output back in and XORs it into tmp,
            // giving count rounds per block.
            for (j = 2; j <= count; ++j) {
                hMac = new KSHmacSha();
                u = hMac.hmacSha(u, password);

                for(int io = 0; io < USIZE; ++io)
                    tmp[io] ^= u[io];
            }

            i++;
            // The final block is truncated. keysize 24 takes all 20 bytes of block 1 and then 4
            // bytes of block 2.
            if (keysize < USIZE) {
                System.arraycopy(tmp, 0, derivedKey, k, keysize);
                k += keysize;
                keysize = 0;
            } else {
                System.arraycopy(tmp, 0, derivedKey, k, USIZE);
                keysize -= USIZE;
                k += USIZE;
            }
        }

        return derivedKey;
    }

    public byte[] Pbes1Encrypt(byte[] input, byte[] password, byte[] salt) throws RSKSWException {
        return Pbes1Encrypt(input, password, salt, 1024);
    }

    public byte[] Pbes1Encrypt(byte[] input, byte[] password, byte[] salt, int count) throws RSKSWException {
        int i;
        // PBKDF1 must run first because it sets iv. It also throws unless algorithmId is SEED,
        // SEED1 or ARIA, yet SEED is always the cipher here.
        byte[] derivedKey = PBKDF1(password, salt, count, 16);
        byte[] cipherIV = iv;
        // Padding is always 1 to 16 bytes, each holding the pad length. A 30-byte input gets two
        // 0x02 bytes, and a 32-byte input gets a full block of 0x10.
        int paddingNeeded = 16 - (input.length % 16);
        byte[] data = new byte[input.length + paddingNeeded];
        System.arraycopy(input, 0, data, 0, input.length);

        for (i = 0; i < paddingNeeded; i++) {
            data[input.length + i] = (byte) paddingNeeded;
        }

        KSSeed seed = new KSSeed();
        byte[] out = seed.CBCEncrypt(data, cipherIV, derivedKey);

        for (i = 0; i < derivedKey.length; i++) derivedKey[i] = 0;
        // cipherIV is the instance's iv array, so this loop leaves iv all zeros.
        for (i = 0; i < cipherIV.length; i++) cipherIV[i] = 0;
        return out;
    }

    public byte[] Pbes2Encrypt(byte[] data, byte[] password, byte[] salt) throws RSKSWException {
        return Pbes2Encrypt(data, password, salt, 1024);
    }

    public byte[] Pbes2Encrypt(byte[] input, byte[] password, byte[] salt, int iteration) throws RSKSWException {
        int i;
        byte[] derivedKey = PBKDF2(password, salt, iteration, 16);
        // Uses iv as already set, by the byte[] constructor or an earlier PBKDF1 call, because
        // PBKDF2 does not produce an IV.
        byte[] cipherIV = iv;
        int paddingNeeded = 16 - (input.length % 16);

        byte[] data = new byte[input.length + paddingNeeded];
        System.arraycopy(input, 0, data, 0, input.length);
        for (i = 0; i < paddingNeeded; i++) {
            data[input.length + i] = (byte) paddingNeeded;
        }

        KSSeed seed = new KSSeed();
        byte[] cipherText = seed.CBCEncrypt(data, cipherIV, derivedKey);

        // Zeroing cipherIV also zeroes the iv field, which it aliases.
        for (i = 0; i < derivedKey.length; i++) { derivedKey[i] = 0; }
        for (i = 0; i < cipherIV.length; i++) { cipherIV[i] = 0; }
        return cipherText;
    }

    public byte[] Pbes1Decrypt(byte[] input, byte[] password, byte[] salt, int iteration) throws RSKSWException {
        byte[] keyBytes;
        byte[] plainText;

        // keyIV is read after PBKDF1 returns, so it is the IV that PBKDF1 just derived.
        if ((algorithmId == PKCS5OID_PBEWithSHA1AndSEED) ||
            (algorithmId == PKCS5OID_PBEWithSHA1AndSEED1)) {
            keyBytes = PBKDF1(password, salt, iteration, 16);
            byte[] keyIV = iv;
            KSSeed seed = new KSSeed();
            plainText = seed.CBCDecrypt(input, keyIV, keyBytes);
        } else if (algorithmId == PKCS5OID_PKCS12KDF) {
            keyBytes = pkcs12Derive(password, (byte) 1, salt, iteration, 16);
            byte[] keyIV = pkcs12Derive(password, (byte) 2, salt, iteration, 16);
            KSSeed seed = new KSSeed();
            plainText = seed.CBCDecrypt(input, keyIV, keyBytes);
        } else {
            // This branch reaches ARIA only when algorithmId is ARIA, because PBKDF1 throws for
            // any other remaining value.
            keyBytes = PBKDF1(password, salt, iteration, 16);
            byte[] keyIV = iv;
            KSAria aria = new KSAria();
            plainText = aria.decryptCBC(input, keyIV, keyBytes);
        }

        // The last byte gives the pad length. For example, a final byte 0x04 requires the last
        // four bytes to all be 0x04.
        int paddingNeeded = plainText[plainText.length-1] & 0xFF;
        // decrypted data must start with an ASN.1 SEQUENCE tag
        if (plainText[0] != 48) return null;

        for (int i = 0; i < paddingNeeded; ++i) {
            if (plainText[(plainText.length - 1) - i] != (byte) paddingNeeded) {
                return null;
            }
        }

        // The result is the plaintext minus its padding, and the padded buffer is wiped
        // afterwards.
        byte[] key = new byte[plainText.length - paddingNeeded];
        System.arraycopy(plainText, 0, key, 0, plainText.length - paddingNeeded);

        Arrays.fill(plainText, (byte) 0);
        return key;
    }

    public byte[] Pbes2Decrypt(byte[] input, byte[] password, byte[] salt, int iteration) throws RSKSWException {
        byte[] plainText;

        // The IV is taken from the field as is, with no derivation, and PBKDF2 does not change it.
        byte[] cipherIV = this.iv;

        if ((algorithmId == PKCS5OID_PBEWithSHA1AndSEED) ||
            (algorithmId == PKCS5OID_PBEWithSHA1AndSEED1)) {
            byte[] cipherKey = PBKDF2(password, salt, iteration, 16);
            KSSeed seed = new KSSeed();
            plainText = seed.CBCDecrypt(input, cipherIV, cipherKey);
        } else if (algorithmId == PKCS5OID_PBEWithSHA1AndARIA) {
            byte[] cipherKey = PBKDF2(password, salt, iteration, 16);
            KSAria aria = new KSAria();
            plainText = aria.decryptCBC(input, cipherIV, cipherKey);
        } else if (algorithmId == PKCS5OID_PBEWithSHA1AndTDES) {
            // Triple DES takes a 24-byte key, which means two PBKDF2 blocks: 20 bytes plus 4
            // bytes.
            byte[] cipherKey = PBKDF2(password, salt, iteration, 24);
            KSTdes tdes = new KSTdes();
            plainText = tdes.decryptCBC(input, cipherIV, cipherKey);
        } else {
            plainText = null;
        }

        // Same unpadding and SEQUENCE-tag check as Pbes1Decrypt. A mismatch returns null rather
        // than throwing.
        int paddingNeeded = plainText[plainText.length-1] & 0xFF;
        // decrypted data must start with an ASN.1 SEQUENCE tag
        if (plainText[0] != 48) return null;

        for (int i = 0; i < paddingNeeded; ++i) {
            if (plainText[(plainText.length - 1) - i] != (byte) paddingNeeded) return null;
        }

        byte[] key = new byte[plainText.length - paddingNeeded];
        System.arraycopy(plainText, 0, key, 0, plainText.length - paddingNeeded);

        Arrays.fill(plainText, (byte) 0);
        return key;
    }

    public byte[] PKCS12_INT_ModAddInc(byte[] R, byte[] S, int vLen) throws RSKSWException {
        if(R == null || S == null){
            throw new RSKSWException(ReqInfoBean.decodeString(""));
        }
        // Both byte strings become int arrays through OS2IP so that KSBigInt can add them.
        int[] DR = KSPkcs1.OS2IP(R);
        int[] DS = KSPkcs1.OS2IP(S);

        KSBigInt bigInt = new KSBigInt();
        int[] result = null;
        // The sum is left in bigInt.u. When add returns nonzero, result becomes that sum
        // incremented by one.
        int tmp = bigInt.add(DR, DR.length, DS, DS.length);
        if(tmp != 0){
            result = bigInt.increments(bigInt.u);
        }

        // Keeps at most vLen/4 ints, which is 16 for vLen 64, by taking the leading array entries.
        if(result.length > vLen/4){
            int[] dtmp = new int[vLen/4];
            System.arraycopy(result, 0, dtmp, 0, vLen/4);
            result = dtmp;
        }

        // The byte length is taken from the value, so the output can be shorter than vLen bytes.
        int byteLength = KSBigInt.getByteLength(result, result.length);
        return KSPkcs1.I2OSP(result, byteLength);
    }

    /**
     * id selects the purpose: Pbes1Decrypt passes 1 for a key and 2 for an IV. Null password or
     * salt throws.
     */
    public byte[] pkcs12Derive(byte[] passwordValue, byte id, byte[] salt, int count, int keySize) throws RSKSWException {
        if(passwordValue == null || salt == null){
            throw new RSKSWException(KSHmacSha.decodeString(""));
        }

        // Only keys of up to 16 bytes are accepted.
        if(keySize > 16 || keySize > 16){
            throw new RSKSWException(ReqInfoBean.decodeString(""));
        }

        // Each password byte is preceded by a zero byte, and two zero bytes end the result. For
        // example, bytes 61 62 become 00 61 00 62 00 00.
        byte[] password = new byte[passwordValue.length*2+2];
        int index = 0;
        for(int i = 0; i < passwordValue.length; i++) {
            password[index++] = (byte) 0;
            password[index++] = (byte) passwordValue[i];
        }
        password[index++] = (byte) 0;
        password[index++] = (byte) 0;

        byte[] D = new byte[VSIZE];
        byte[] S = new byte[VSIZE*2];
        byte[] B;

        // For keySize 16, fullBlocks is 0 and the loop below runs once.
        int fullBlocks = keySize / USIZE;
        int tmpByteLength = fullBlocks + 1;

        byte[] tmpArray = new byte[keySize];

        // D is 64 bytes all equal to id.
        Arrays.fill(D, id);

        //s
        for(int i = 0; i < VSIZE; i+=salt.length) {
            // Fills the first 64 bytes of S with repeated salt. An 8-byte salt is copied eight
            // times.
            int restSize = VSIZE - i;
            if(restSize > salt.length){
                restSize = salt.length;
            }
            System.arraycopy(salt, 0, S, i, restSize);
        }

        //s+p
        for(int i = VSIZE; i < VSIZE*2; i+=password.length) {
            // Fills the second 64 bytes of S with repeated password. A 6-byte encoded password
            // fills 10 copies, and the 11th is cut to 4 bytes.
            int restSize = (VSIZE*2) - i;

            if(restSize > password.length){
                restSize = password.length;
            }

            System.arraycopy(password, 0, S, i, restSize);
        }

        KSSha1 digest = new KSSha1();
        // Each round hashes D followed by S (192 bytes) and then rehashes the result count-1 more
        // times.
        for(int i = 0; i < tmpByteLength; i++) {
            byte[] tmp = new byte[VSIZE*3];
            System.arraycopy(D, 0, tmp, 0, VSIZE);
            System.arraycopy(S, 0, tmp, VSIZE, VSIZE*2);

            B = digest.digest(tmp);

            for(int j = 1; j < count; j++){
                B = digest.digest(B);
            }

            //cat(b)
            byte[] catB = new byte[VSIZE];
            // Repeats the 20-byte digest to fill 64 bytes: 20, 20, 20 and then 4.
            for(int a = 0; a < catB.length; a+=USIZE) {
                int restSize = catB.length - a;
                if(restSize > USIZE){
                    restSize = USIZE;
                }
                System.arraycopy(B, 0, catB, a, restSize);
            }

            byte[] modS = new byte[VSIZE];

            //modadd
            for(int j = 0; j < VSIZE*2; j+=VSIZE) {
                // Each 64-byte half of S is replaced by the half plus catB plus one, so the next
                // round hashes different input.
                System.arraycopy(S, j, modS, 0, VSIZE);
                byte[] result = PKCS12_INT_ModAddInc(modS, catB, VSIZE);
                System.arraycopy(result, 0, S, j, result.length);
            }

            if(i < fullBlocks){
                System.arraycopy(B, 0, tmpArray, B.length*i, B.length);
            }else{
                // The last block is cut to fit. For keySize 16, B.length 20 exceeds 16, so the
                // first 16 bytes of B are copied.
                System.arraycopy(B, 0, tmpArray, B.length*i, B.length > keySize?keySize:keySize-B.length);
            }
        }
        return tmpArray;
    }

    public int getAlgorithmId() {
        return algorithmId;
    }

    /**
     * Must be set before PBKDF1 or a decrypt call, because those branch on it.
     */
    public void setAlgorithmId(int algorithmId) {
        this.algorithmId = algorithmId;
    }

}
