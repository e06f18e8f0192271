/*
 * Offers string-in, string-out wrappers around JCE block ciphers, RSA public-key encryption, a
 * SEED CBC helper and Base64/hex conversion. The aes_* methods share two static helpers that build
 * an algorithm/mode/padding transformation from names returned by SASAlgorithm, Base64-decode key
 * and IV, and run one doFinal. The public wrappers print any failure and return an empty string.
 * The class has no fields, so instances carry no state.
 */
package kr.co.solledor.sasapi.cert;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kr.co.solledor.sasapi.crypt.KISA_SEED_CBC;
import kr.co.solledor.sasapi.crypt.customcipher.SASAlgorithm;
import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.Bytes;
import kr.co.solledor.sasapi.util.Convertor;

public class SASCipher {
  /**
   * aes_128_decrypt and aes_256_decrypt call the same helper with the same arguments, so the key
   * size comes only from the length of the decoded key.
   */
  public String aes_128_decrypt(int mode, int padding, String key, String iv, String encryptedData) {
    try {
      return decryptAes(mode, padding, key, iv, encryptedData);
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return "";
  }
  
  private static String decryptAes(int mode, int padding, String key, String iv, String encryptedData) {
    String algorithm = SASAlgorithm.getName("SAS_AL_002");
    // mode 1 picks SAS_AL_010 and any other value SAS_AL_009; padding 1 picks SAS_AL_011 and any
    // other value SAS_AL_012, so an unexpected value falls through to the second name without an
    // error.
    String transformation
      = algorithm + "/" + SASAlgorithm.getName(mode == 1 ? "SAS_AL_010" : "SAS_AL_009") + "/"
        + SASAlgorithm.getName(padding == 1 ? "SAS_AL_011" : "SAS_AL_012");
    
    try {
      byte[] encrypted = Base64.decode(encryptedData);
      byte[] rawKey = Base64.decode(key);
      // An empty iv string means a 16-byte all-zero IV; any other string is Base64-decoded and
      // used at the length it decodes to.
      byte[] rawIV = iv.equals("") ? new byte[16] : Base64.decode(iv);
      AlgorithmParameterSpec aParamaterSpec = new IvParameterSpec(rawIV);
      SecretKeySpec aSecretKeySpec = new SecretKeySpec(rawKey, algorithm);
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.DECRYPT_MODE, aSecretKeySpec, aParamaterSpec);
      // The decrypted bytes are decoded with the platform default charset, so non-ASCII text reads
      // back correctly only when both sides use the same charset.
      return new String(cipher.doFinal(encrypted));
    } catch (Exception e) {
      // Every failure is wrapped in one unchecked type, which the public methods catch and turn
      // into an empty string.
      throw new IllegalStateException(e);
    }
  }
  
  public String aes_128_encrypt_base64(int mode, int padding, String key, String iv, String data) {
    try {
      return String.valueOf(Base64.encode(encryptAes(mode, padding, key, iv, data)));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  
  private static byte[] encryptAes(int mode, int padding, String key, String iv, String data) {
    String algorithm = SASAlgorithm.getName("SAS_AL_002");
    String transformation
      = algorithm + "/" + SASAlgorithm.getName(mode == 1 ? "SAS_AL_010" : "SAS_AL_009") + "/"
        + SASAlgorithm.getName(padding == 1 ? "SAS_AL_011" : "SAS_AL_012");
    
    try {
      byte[] rawKey = Base64.decode(key);
      byte[] rawIV = iv.equals("") ? new byte[16] : Base64.decode(iv);
      AlgorithmParameterSpec aParamaterSpec = new IvParameterSpec(rawIV);
      SecretKeySpec aSecretKeySpec = new SecretKeySpec(rawKey, algorithm);
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.ENCRYPT_MODE, aSecretKeySpec, aParamaterSpec);
      // data.getBytes() uses the platform default charset, so the ciphertext of non-ASCII input
      // depends on the JVM setting.
      return cipher.doFinal(data.getBytes());
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
  
  public String aes_128_encrypt_hex(int mode, int padding, String key, String iv, String data) {
    try {
      return Convertor.byteArrayToHex(encryptAes(mode, padding, key, iv, data));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  
  public String aes_256_decrypt(int mode, int padding, String key, String iv, String encryptedData) {
    try {
      return decryptAes(mode, padding, key, iv, encryptedData);
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return "";
  }

  public String aes_256_encrypt_base64(int mode, int padding, String key, String iv, String data) {
    try {
      return String.valueOf(Base64.encode(encryptAes(mode, padding, key, iv, data)));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  
  public String aes_256_encrypt_hex(int mode, int padding, String key, String iv, String data) {
    try {
      return Convertor.byteArrayToHex(encryptAes(mode, padding, key, iv, data));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  
  /**
   * Base64.decode runs outside the try, so any exception it throws reaches the caller and does not
   * become an empty string.
   */
  public String base64ToHex(String value) {
    byte[] tempBytes = Base64.decode(value);

    try {
      return new String(Bytes.bytesToHexString(tempBytes));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  
  public String hexToBase64(String value) {
    byte[] tempBytes = Bytes.hexStringToBytes(value);

    try {
      return new String(Base64.encode(tempBytes));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  
  public byte[] rsa_publicKey_encrypt(int padding, String rsaPublicKey, String data) {
    // padding 1 selects SAS_AL_023, 2 selects SAS_AL_024 and any other value SAS_AL_017, each used
    // as the whole transformation string.
    String transformation = SASAlgorithm.getName(padding == 1 ? "SAS_AL_023" : padding == 2 ? "SAS_AL_024" : "SAS_AL_017");
    try {
      byte[] publicKeyBytes = Base64.decode(rsaPublicKey);
      // rsaPublicKey must be Base64 of an X.509 SubjectPublicKeyInfo encoding, the form
      // X509EncodedKeySpec parses.
      X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);
      KeyFactory keyFact = KeyFactory.getInstance(SASAlgorithm.getName("SAS_AL_001"));
      PublicKey publicKey = keyFact.generatePublic(x509KeySpec);
      Cipher oCipher = Cipher.getInstance(transformation);
      // 1 is the value of Cipher.ENCRYPT_MODE.
      oCipher.init(1, publicKey);
      return oCipher.doFinal(data.getBytes());
    } catch (Exception e) {
      // Unlike the helpers above, a failure here returns null and does not throw.
      e.printStackTrace();
      return null;
    }
  }
  
  public String rsa_publicKey_encrypt_base64(int padding, String rsaPublicKey, String data) {
    try {
      return String.valueOf(Base64.encode(rsa_publicKey_encrypt(padding, rsaPublicKey, data)));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  
  public String rsa_publicKey_encrypt_hex(int padding, String rsaPublicKey, String data) {
    try {
      return Convertor.byteArrayToHex(rsa_publicKey_encrypt(padding, rsaPublicKey, data));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  
  public String seed_cbc_128_decrypt(String encryptedData, String key, String iv) {
    // Key and ciphertext are Base64-decoded, but the IV is passed as the string's raw
    // default-charset bytes, together with 0 and that byte length.
    return new String(KISA_SEED_CBC.SEED_CBC_Decrypt(Base64.decode(encryptedData), Base64.decode(key),
        iv.getBytes(), 0, iv.getBytes().length));
  }
  
  public String seed_cbc_128_encrypt_base64(String data, String key, String iv) {
    return String.valueOf(Base64.encode(encryptSeed(data, key, iv)));
  }
  
  /**
   * data is Base64-decoded before encryption, unlike the aes encrypt methods, which take plain
   * text; nothing is caught here, so bad input propagates to the caller.
   */
  private static byte[] encryptSeed(String data, String key, String iv) {
    return KISA_SEED_CBC.SEED_CBC_Encrypt(Base64.decode(data), Base64.decode(key),
        iv.getBytes(), 0, iv.getBytes().length);
  }
  
  public String seed_cbc_128_encrypt_hex(String data, String key, String iv) {
    return Convertor.byteArrayToHex(encryptSeed(data, key, iv));
  }
}
