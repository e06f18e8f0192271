/*
 * Builds an envelope carrying an ID and a random value. The pair is DER-encoded by
 * encodeHashContent and padded, then encrypted with KSSeed CBC under a fresh 16-byte session key.
 * The session key is encrypted with the public key taken from the certificate through KSCrypto,
 * and the output is the encrypted key immediately followed by the ciphertext. cmsEnv instead hands
 * the work to native code, which writes into the shared static buffer.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWSidManager;

public final class KSEnv {
   static byte[] buffer = new byte[100000];

   public byte[] encodeEncryptedContent(byte[] content, byte[] iv, byte[] key) throws RSKSWException {
      // PKCS#7 padding to the 16-byte block size
      int remainder = content.length % 16;
      // padding is always between 1 and 16, so input that is already a multiple of 16 bytes, e.g.
      // 32, gains a full block of sixteen bytes each valued 16.
      int padding = 16 - remainder;
      byte[] padded = new byte[content.length + padding];
      System.arraycopy(content, 0, padded, 0, content.length);

      for(int index = content.length; index < padded.length; ++index) {
         padded[index] = (byte)padding;
      }

      KSSeed seed = new KSSeed();
      return seed.CBCEncrypt(padded, iv, key);
   }

   /**
    * Produces SEQUENCE { PrintableString id, BIT STRING with 0 unused bits followed by random },
    * with single-byte lengths throughout. For example, a 3-byte id and 16 random bytes give 26
    * bytes in total, and byte 1 is 24, which is (2+3) + (2+1+16).
    */
   public byte[] encodeHashContent(byte[] id, byte[] random) {
      int length;
      byte[] encoded = new byte[7 + (length = id.length + random.length)];
      encoded[0] = 48;
      encoded[1] = (byte)(length + 5);
      encoded[2] = 19;
      encoded[3] = (byte)id.length;
      System.arraycopy(id, 0, encoded, 4, id.length);
      length = id.length;
      encoded[4 + length] = 3;
      encoded[length + 5] = (byte)(random.length + 1);
      encoded[length + 6] = 0;
      System.arraycopy(random, 0, encoded, length + 7, random.length);
      return encoded;
   }

   /**
    * A negative result from the native call is passed to the exception as an error code; otherwise
    * that many bytes are copied out of the shared buffer. Because this method and setBufSize both
    * synchronize on the class, the buffer cannot be swapped between the native write and the copy.
    */
   public static synchronized byte[] cmsEnv(byte[] data, byte[] certificate) throws RSKSWException {
      int resultLength;
      if ((resultLength = KSNative.getInstance().cmsEnv(buffer, data, data.length, certificate, certificate.length)) < 0) {
         throw new RSKSWException(resultLength);
      } else {
         byte[] result = new byte[resultLength];
         System.arraycopy(buffer, 0, result, 0, resultLength);
         return result;
      }
   }

   public byte[] envlopeIdAndRandom(String id, byte[] certificate, byte[] privateKey, String password) throws RSKSWException {
      // The random value is recovered from the private key and password through KSPkcs8Util;
      // password.getBytes() uses the platform default charset.
      return this.envlopeIdAndRandom(id, new KSPkcs8Util().getRandom(privateKey, password.getBytes()), certificate);
   }

   public byte[] envlopeIdAndRandom(String id, byte[] random, byte[] certificate) throws RSKSWException {
      if (id == null) {
         throw new RSKSWException(KSBigInt.decodeText(""));
      } else if (random == null) {
         throw new RSKSWException(RSKSWSidManager.decodeText(""));
      } else if (certificate == null) {
         throw new RSKSWException(KSBigInt.decodeText(""));
      } else {
         byte[] hashContent = this.encodeHashContent(id.getBytes(), random);
         byte[] sessionKey = (new KSRand()).getRand(16);
         byte[] iv = new byte[16];
         byte[] encryptedContent = this.encodeEncryptedContent(hashContent, iv, sessionKey);
         byte[] publicKey = (new KSX509Util(certificate)).getPublickeyDer();
         byte[] encryptedKey = KSCrypto.encode(sessionKey, publicKey, 1);
         // The two parts are joined with no separator or length field between them.
         byte[] result = new byte[encryptedKey.length + encryptedContent.length];
         System.arraycopy(encryptedKey, 0, result, 0, encryptedKey.length);
         System.arraycopy(encryptedContent, 0, result, encryptedKey.length, encryptedContent.length);
         return result;
      }
   }

   public static int getBufSize() {
      return buffer.length;
   }

   public static synchronized void setBufSize(int size) {
      buffer = new byte[size];
   }
}
