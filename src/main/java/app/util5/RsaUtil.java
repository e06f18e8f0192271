/*
 * Wraps the standard Java RSA classes: it builds keys from decimal modulus and exponent strings,
 * extracts those numbers back as key specs, generates 2048-bit pairs, and encrypts or decrypts
 * text with RSA/ECB/PKCS1Padding. Ciphertext is carried as lowercase hex, so encryptRsa's output
 * through toHex is the form decryptRsa expects through hexToBytes. Checked crypto exceptions are
 * turned into a null return.
 */
package app.util5;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtil {
    public static final String TAG = "RSAUtil";

    public static final String ALGORITHM = "RSA";


    public static String toHex(byte[] b) {
        if (b != null && b.length != 0) {
            StringBuffer sb = new StringBuffer(b.length * 2);
            for (int i = 0; i < b.length; i++) {
                // Two lowercase digits per byte, zero-padded: 0x0A becomes "0a" and 0xFF becomes
                // "ff". Null or empty input gives null rather than "".
                String comHex = "0" + Integer.toHexString(b[i] & 0xff);
                sb.append(comHex.substring(comHex.length() - 2));
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * 비공개키로 RSA 방식 복호화
     *
     * @param encoded    암호화 완료 데이터
     * @param privateKey 비공개키
     * @return 복호화 문자열
     */

    public static String decryptRsa(String encoded, PrivateKey privateKey) {
        byte[] encryptedBytes = hexToBytes(encoded);
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            // Decodes with the platform default charset, the same one value.getBytes() uses in
            // encryptRsa, so both sides must run with the same default.
            return new String(decryptedBytes);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException e) {
            // Padding failures, which a wrong private key or altered ciphertext normally produce,
            // end here as null.
            return null;
        }
    }

    /**
     * 공개키로 RSA 방식 암호화
     *
     * @param value     평문
     * @param publicKey 공개키
     * @return 평문에 해당하는 암호문
     */
    public static String encryptRsa(String value, PublicKey publicKey) {
        byte[] inputBytes = value.getBytes();
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // With PKCS#1 v1.5 padding and a 2048-bit key the input can be at most 245 bytes (256
            // minus 11); longer input raises IllegalBlockSizeException and returns null. The
            // ciphertext is 256 bytes, so the hex result is 512 characters.
            byte[] encryptedBytes = cipher.doFinal(inputBytes);
            return toHex(encryptedBytes);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException e) {
            return null;
        }
    }

    /**
     * 공용키, 개인키 생성
     */
    public static KeyPair generateKeyPair() {
        KeyPairGenerator generator;
        try {
            generator = KeyPairGenerator.getInstance(ALGORITHM);
            // Keys from this pair are 2048 bits, which sets the 245-byte plaintext limit of
            // encryptRsa.
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            return keyPair;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * PrivateKey 값을 이용하여 PrivateKey 객채 생성
     *
     * @param modulus  개인키 modulus 값
     * @param exponent 개인키 exponent 값
     */
    public static PrivateKey createPrivateKey(String modulus, String exponent) {

        // BigInteger(String) reads decimal digits only; hex or other text throws
        // NumberFormatException here, outside the try, so it reaches the caller instead of turning
        // into null.
        BigInteger modules = new BigInteger(modulus);
        BigInteger exponen = new BigInteger(exponent);

        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            RSAPrivateKeySpec publicKeySpec = new RSAPrivateKeySpec(modules, exponen);
            return keyFactory.generatePrivate(publicKeySpec);
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }
        return null;
    }

    /**
     * PublicKey 값을 이용하여 PublicKey 객채 생성
     *
     * @param modulus  공개키 modulus 값
     * @param exponent 공개키 exponent 값
     */
    public static PublicKey createPublicKey(String modulus, String exponent) {
        // Same decimal parsing as createPrivateKey; a malformed number throws to the caller, while
        // a rejected key spec returns null.
        BigInteger modules = new BigInteger(modulus);
        BigInteger exponen = new BigInteger(exponent);

        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modules, exponen);
            return keyFactory.generatePublic(publicKeySpec);
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }
        return null;
    }

    /**
     * private key에 해당하는 RSAPrivateKeySpec을 리턴한다
     */
    public static RSAPrivateKeySpec getPrivateKeySpec(PrivateKey privateKey) {
        KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance(ALGORITHM);
            // getModulus() and getPrivateExponent() of this spec, printed with toString(), are
            // decimal strings that createPrivateKey accepts, so a key can be round-tripped through
            // text.
            RSAPrivateKeySpec privateKeySpec = keyFactory.getKeySpec(privateKey,
                    RSAPrivateKeySpec.class);
            return privateKeySpec;
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }
        return null;
    }

    /**
     * public key에 해당하는 RSAPublicKeySpec을 리턴한다
     */
    public static RSAPublicKeySpec getPublicKeySpec(PublicKey publicKey) {
        KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance(ALGORITHM);
            // getModulus() and getPublicExponent() printed in decimal feed straight back into
            // createPublicKey.
            RSAPublicKeySpec publicKeySpec = keyFactory.getKeySpec(publicKey,
                    RSAPublicKeySpec.class);
            return publicKeySpec;
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }
        return null;
    }

    /**
     * HEX String을 Byte 배열로 변환
     */
    public static byte[] hexToBytes(String s) {
        if (s != null && s.length() != 0) {
            // Odd-length text cannot form whole bytes and gives null, as do null and empty input.
            if (s.length() % 2 != 0) {
                return null;
            }
            int length = s.length() / 2;
            byte values[] = new byte[length];
            for (int i = 0; i < length; i++) {
                try {
                    // Each pair parses as hex in either letter case and is narrowed to a signed
                    // byte, so "ff" becomes -1. On a bad pair the loop stops and the rest of the
                    // array stays 0: "0g12" yields {0, 0}.
                    values[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
                } catch (Exception e) {
                    // 변환에 실패하면 그때까지 채운 배열을 반환한다
                    break;
                }
            }
            return values;
        }
        return null;

    }

}
