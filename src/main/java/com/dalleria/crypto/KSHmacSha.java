/*
 * Computes an HMAC through KSCrypto and provides decodeText, a reversible per-character XOR
 * transform of a String, which decodeString and decode both call.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

public final class KSHmacSha {
   public byte[] hmacSha(byte[] key, byte[] message) throws RSKSWException {
      // Key, message and the fixed selector 258 are passed to KSCrypto.hmac unchanged.
      return KSCrypto.hmac(key, message, 258);
   }

   // The SDK's calls name this class's text decoder (decodeText) under several names.
   public static String decodeString(Object value) { return decodeText(value); }

   public static String decode(Object value) { return decodeText(value); }

   /**
    * The value is cast to String, so any other type fails with ClassCastException and null fails
    * when length() is called. Characters are processed from the end backwards, XORing alternately
    * with 8 and 66 starting at the last character. For example, with length 3, index 2 uses 8,
    * index 1 uses 66 and index 0 uses 8.
    */
   public static String decodeText(Object value) {
      String encoded = (String)value;
      int index = encoded.length();
      char[] decoded = new char[index];

      while(true) {
         --index;
         if (index < 0) {
            return new String(decoded);
         }

         char current = encoded.charAt(index);
         decoded[index] = (char)(current ^ 8);
         if (--index < 0) {
            return new String(decoded);
         }

         current = encoded.charAt(index);
         decoded[index] = (char)(current ^ 66);
      }
   }
}
