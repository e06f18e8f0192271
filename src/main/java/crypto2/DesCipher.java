/*
 * Wraps javax.crypto Triple-DES encryption and decryption behind CryptoException. The short
 * overloads fill in the default transformation and provider, then funnel into encryptWithProvider
 * or decryptWithProvider. Those methods build a DESede key from raw bytes, optionally set an IV,
 * initialise a Cipher and process the whole input with a single doFinal. Every step catches any
 * exception and rethrows it wrapped, so callers see only CryptoException.
 */
package crypto2;

import com.mideren.zalbenix.cardservice.hce.crypto.CryptoException;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

    /**
     * Used by encrypt and decrypt. PKCS5 padding accepts any input length, unlike the NoPadding
     * transformation that CryptoHelper passes.
     */
    public static String defaultTransformation = "DESede/CBC/PKCS5Padding";
    /**
     * Applied only to Cipher.getInstance; the key factory and AlgorithmParameters use the platform
     * defaults. If no provider is registered under this name, getInstance fails and the caller
     * receives the wrapped exception.
     */
    public static String defaultProvider = "BC";

    public static byte[] decrypt(byte[] cipherText, byte[] keyBytes, byte[] ivBytes)
            throws CryptoException {
        return decryptWithProvider(cipherText, keyBytes, ivBytes, defaultTransformation, defaultProvider);
    }

    public static byte[] decryptWithTransformation(byte[] cipherText, byte[] keyBytes, byte[] ivBytes, String transformation)
            throws CryptoException {
        return decryptWithProvider(cipherText, keyBytes, ivBytes, transformation, defaultProvider);
    }

    public static byte[] decryptWithProvider(byte[] cipherText, byte[] keyBytes, byte[] ivBytes, String transformation, String provider)
            throws CryptoException {
        SecretKey k = null;
        try {
            // DESedeKeySpec reads the first 24 bytes and throws if fewer are given, which is why
            // CryptoHelper pads keys to 48 hex characters.
            DESedeKeySpec kspec = new DESedeKeySpec(keyBytes);
            SecretKeyFactory kfact = SecretKeyFactory.getInstance("DESede");
            k = kfact.generateSecret(kspec);
        } catch (Exception e) {
            throw new CryptoException(e);
        }

        AlgorithmParameters ap = null;
        // When the IV is null, no parameters are built and the cipher is initialised with the key
        // alone, leaving IV handling to the cipher.
        if (ivBytes != null) {
            try {
                ap = AlgorithmParameters.getInstance("DESede");
                ap.init(new IvParameterSpec(ivBytes));
            } catch (Exception e) {
                throw new CryptoException(e);
            }
        }

        Cipher c = null;
        try {
            c = Cipher.getInstance(transformation, provider);
            if (ap != null) {
                c.init(Cipher.DECRYPT_MODE, k, ap);
            } else {
                c.init(Cipher.DECRYPT_MODE, k);
            }
        } catch (Exception e) {
            throw new CryptoException(e);
        }

        try {
            // With NoPadding, input that is not a multiple of 8 bytes makes doFinal throw. With
            // PKCS5Padding, malformed trailing padding does.
            byte[] plain = c.doFinal(cipherText);
            return plain;
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    public static byte[] encrypt(byte[] plain, byte[] keyBytes, byte[] ivBytes)
            throws CryptoException {
        return encryptWithProvider(plain, keyBytes, ivBytes, defaultTransformation, defaultProvider);
    }

    public static byte[] encryptWithTransformation(byte[] plain, byte[] keyBytes, byte[] ivBytes, String transformation)
            throws CryptoException {
        return encryptWithProvider(plain, keyBytes, ivBytes, transformation, defaultProvider);
    }

    public static byte[] encryptWithProvider(byte[] plain, byte[] keyBytes, byte[] ivBytes, String transformation, String provider)
            throws CryptoException {
        SecretKey k = null;
        try {
            DESedeKeySpec kspec = new DESedeKeySpec(keyBytes);
            SecretKeyFactory kfact = SecretKeyFactory.getInstance("DESede");
            k = kfact.generateSecret(kspec);
        } catch (Exception e) {
            throw new CryptoException(e);
        }

        AlgorithmParameters ap = null;
        // Mirrors the decrypt path step for step. In ENCRYPT_MODE without parameters, a CBC cipher
        // may choose its own IV, and that IV is not returned here.
        if (ivBytes != null) {
            try {
                ap = AlgorithmParameters.getInstance("DESede");
                ap.init(new IvParameterSpec(ivBytes));
            } catch (Exception e) {
                throw new CryptoException(e);
            }
        }

        Cipher c = null;
        try {
            c = Cipher.getInstance(transformation, provider);
            if (ap != null) {
                c.init(Cipher.ENCRYPT_MODE, k, ap);
            } else {
                c.init(Cipher.ENCRYPT_MODE, k);
            }
        } catch (Exception e) {
            throw new CryptoException(e);
        }

        try {
            byte[] cipherText = c.doFinal(plain);
            return cipherText;
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }
}
