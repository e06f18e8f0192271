package com.dalleria.ksw;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stand-in for the certificate vendor's key store engine (keys kept in the device's secure key
 * store), which can't be had. Keys are made in software per alias and kept for the life of the
 * process: AES/CBC for encrypt/decrypt (the IV of the last encryption is left in keyCipher and
 * ivSpec), RSA for encryptRSA/decryptRSA. Failures give null.
 */
public class RSKSWKeystore {
    public static Cipher keyCipher;
    public static IvParameterSpec ivSpec;

    private static final Map<String, SecretKey> secretKeys = new HashMap<>();
    private static final Map<String, KeyPair> keyPairs = new HashMap<>();

    protected Context context;

    public RSKSWKeystore(Context context) {
        this.context = context;
    }

    public static byte[] generateDeviceId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String seed = context.getPackageName() + ":" + androidId;
            return MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            RSKSWLog.printStackTrace(e);
            return new byte[32];
        }
    }

    private static synchronized SecretKey secretKey(String alias) throws Exception {
        SecretKey key = secretKeys.get(alias);
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            key = generator.generateKey();
            secretKeys.put(alias, key);
        }
        return key;
    }

    private static synchronized KeyPair keyPair(String alias) throws Exception {
        KeyPair pair = keyPairs.get(alias);
        if (pair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            pair = generator.generateKeyPair();
            keyPairs.put(alias, pair);
        }
        return pair;
    }

    /** Encrypts with a fresh IV; iv is not read. */
    public byte[] encrypt(String alias, byte[] iv, byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(alias));
            keyCipher = cipher;
            ivSpec = new IvParameterSpec(cipher.getIV());
            return cipher.doFinal(plain);
        } catch (Exception e) {
            RSKSWLog.printStackTrace(e);
            return null;
        }
    }

    public byte[] decrypt(String alias, byte[] iv, byte[] encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(alias), new IvParameterSpec(iv));
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            RSKSWLog.printStackTrace(e);
            return null;
        }
    }

    public byte[] encryptRSA(String alias, byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyPair(alias).getPublic());
            return cipher.doFinal(plain);
        } catch (Exception e) {
            RSKSWLog.printStackTrace(e);
            return null;
        }
    }

    public byte[] decryptRSA(String alias, byte[] encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair(alias).getPrivate());
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            RSKSWLog.printStackTrace(e);
            return null;
        }
    }
}
