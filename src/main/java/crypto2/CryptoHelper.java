/*
 * Hex-string helpers for Triple-DES in CBC mode with no cipher padding. Keys and data arrive as
 * hex text, are padded here to block size, are converted to bytes and run through DesCipher, and
 * the results come back as hex. Key derivation, session keys and signing all reduce to
 * encryptWithKey under the same key-length check. computeMac runs the same encryption but keeps
 * only part of the final block. Because the cipher itself adds no padding, padDataBlock is what
 * lets data of any hex length through.
 */
package crypto2;

import com.mideren.zalbenix.cardservice.hce.crypto.CryptoException;

import app.smartcard.HexUtil;

public class CryptoHelper {

    /**
     * Minimum key length in hex characters: 32 is 16 bytes. The field is public and non-final, so
     * any code can change the threshold for every caller.
     */
    public static int minMasterKeyLength = 32;

    /**
     * Extends a hex key to a multiple of 48 characters (24 bytes) by appending its own leading
     * characters. For example, a 32-character key K1K2 has its first 16 characters appended,
     * giving K1K2K1. The key must be at least as long as the shortfall or substring throws. A key
     * whose length is already a multiple of 48, including an empty one, comes back unchanged.
     */
    public static String padTo48(String key) {
        String value = key;
        int keyLength = key.length();
        int remainder = keyLength % 48;
        String padding = "";

        if (remainder != 0) {
            int needed = 48 - remainder;
            padding = key.substring(0, needed);
            value = key + padding;
        }
        return value;
    }

    /**
     * Same scheme with a 16-character block: a 20-character key has its first 12 characters
     * appended, reaching 32.
     */
    public static String padTo16(String key) {
        String value = key;
        int keyLength = key.length();
        int remainder = keyLength % 16;
        String padding = "";

        if (remainder != 0) {
            int needed = 16 - remainder;
            padding = key.substring(0, needed);
            value = key + padding;
        }
        return value;
    }

    /**
     * There is no key-length check here, unlike encryptWithKey, so a short key fails inside
     * padTo48 or during key-spec creation. Ciphertext whose hex length is a multiple of 16 passes
     * through padDataBlock unchanged.
     */
    public static String decryptWithKey(String data, String key)
            throws CryptoException {
        String paddedKey = padTo48(key);

        String paddedData = padDataBlock(data);

        byte[] keyData = HexUtil.hexToBytes(paddedKey);
        String eCnts = paddedData;
        byte[] dCnts = HexUtil.hexToBytes(eCnts);

        // Eight bytes, the DES block size. The same fixed IV is used in every operation here, so
        // the same data and key always produce the same output.
        byte[] iv = HexUtil.hexToBytes("0000000000000000");

        byte[] plain = DesCipher.decryptWithTransformation(dCnts, keyData, iv, "DESede/CBC/NoPadding");
        return HexUtil.bytesToHex(plain);
    }

    /**
     * Derivation is plain encryption of the data under the master key. getSessionKey and signData
     * make the same call and differ only in their error message.
     */
    public static String getDerivedKey(String data, String masterKey)
            throws CryptoException {
        if (masterKey == null || masterKey.length() < minMasterKeyLength) {
            throw new CryptoException("getDervKey() : MasterKey 입력 파라미터 오류");
        } else {
            return encryptWithKey(data, masterKey);
        }
    }

    public static String encryptWithKey(String data, String key)
            throws CryptoException {
        if ((key == null) || (key.length() < minMasterKeyLength)) {
            throw new CryptoException("MasterKey 입력 파라미터 오류");
        }

        String paddedKey = padTo48(key);
        String paddedData = padDataBlock(data);

        byte[] plain = HexUtil.hexToBytes(paddedData);
        byte[] secKey = HexUtil.hexToBytes(paddedKey);

        byte[] iv = HexUtil.hexToBytes("0000000000000000");

        byte[] result = DesCipher.encryptWithTransformation(plain, secKey, iv, "DESede/CBC/NoPadding");
        return HexUtil.bytesToHex(result);
    }

    // Pads the hex data with "8" followed by "0"s up to a multiple of 16 characters.
    public static String padDataBlock(String data) {
        String value = data;
        int dataLength = data.length();
        int remainder = dataLength % 16;

        // Example: 20 hex characters leave remainder 4, so needed is 12, and "8" plus 11 zeros
        // brings the length to 32. A length that is already a multiple of 16, including zero, gets
        // no padding at all.
        if (remainder != 0) {
            int needed = 16 - remainder;
            value = data + "8";
            for (int i = 1; i < needed; i++) {
                value = value + "0";
            }
        }
        return value;
    }

    public static String getSessionKey(String data, String dvKey)
            throws CryptoException {
        if (dvKey == null || dvKey.length() < minMasterKeyLength) {
            throw new CryptoException("getSeesionKey() : DV Key 입력 파라미터 오류");
        } else {
            return encryptWithKey(data, dvKey);
        }
    }

    public static String signData(String data, String dvKey)
            throws CryptoException {
        if (dvKey == null || dvKey.length() < minMasterKeyLength) {
            throw new CryptoException("getSign(): DV Key 입력 파라미터 오류");
        } else {
            return encryptWithKey(data, dvKey);
        }

    }

    public static String computeMac(String data, String dvKey)
            throws CryptoException {
        if ((dvKey == null) || (dvKey.length() < minMasterKeyLength)) {
            throw new CryptoException("DV Key 입력 파라미터 오류");
        }

        // The key is checked before the data, so when both are invalid the key error is the one
        // thrown.
        if (data == null) {
            throw new CryptoException("data 입력 파라미터 오류 : 8의 배수 사이즈가 아님 ");
        }

        String paddedData = padDataBlock(data);
        String paddedKey = padTo48(dvKey);

        byte[] plain = HexUtil.hexToBytes(paddedData);
        byte[] secKey = HexUtil.hexToBytes(paddedKey);
        byte[] iv = HexUtil.hexToBytes("0000000000000000");

        byte[] result = DesCipher.encryptWithTransformation(plain, secKey, iv, "DESede/CBC/NoPadding");
        // With a single block of 16 hex characters, the result is that block's first 8 characters.
        // With more blocks, only the last one is used, and under CBC it depends on every earlier
        // block.
        String temp = HexUtil.bytesToHex(result);
        // The first 4 bytes of the last cipher block.
        return temp.substring(temp.length() - 16, temp.length() - 8);
    }
}
