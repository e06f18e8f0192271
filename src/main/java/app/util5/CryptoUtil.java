package app.util5;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the values the transit-card service stores and sends (UICC id, session keys,
 * purse data, card numbers). Mode 1 encrypts to Base64, mode 2 decrypts Base64 back; the AES key
 * is the SHA-256 of the given key text, the IV its first 16 bytes' MD5.
 */
public class CryptoUtil {

    public static final int ENCRYPT = 1;
    public static final int DECRYPT = 2;

    /** Key of values that name no key of their own. */
    private static final String DEFAULT_KEY = "app.util5.CryptoUtil";

    public static String crypt(int mode, String value) {
        return crypt(mode, value, DEFAULT_KEY);
    }

    /** Empty or null input comes back as "". */
    public static String crypt(int mode, String value, String key) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] iv = MessageDigest.getInstance("MD5").digest(Arrays.copyOf(keyBytes, 16));
            cipher.init(mode == ENCRYPT ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            if (mode == ENCRYPT) {
                return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            }
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("CryptoUtil.crypt failed, mode " + mode, e);
        }
    }

    public static String encrypt(String value) {
        return crypt(ENCRYPT, value);
    }

    public static String decrypt(String value, String key) {
        return crypt(DECRYPT, value, key);
    }
}
