/*
 * Converts between byte arrays and hexadecimal text. decode turns each pair of ASCII hex
 * characters into one byte. encode writes two digits per byte, in lower or upper case, working
 * through the data in 16-byte blocks that are appended with no separator.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWUtils;

public final class KSHex {
   public static byte[] decode(byte[] hex) {
      byte[] result = null;
      if (hex != null && hex.length > 0) {
         int length = hex.length;
         // Odd-length input returns null, as do null and empty input.
         if (length % 2 == 1) {
            return null;
         }

         result = new byte[length / 2];
         int index = 0;

         while(index < length) {
            int high = hex[index];
            // Lowercase letters from 97 map through -87 to 10..15, uppercase letters through -55,
            // and digits through -48. For example, "3F" gives (3 << 4) + 15 = 63.
            if (high >= 97) {
               high -= 87;
            } else if (high >= 65) {
               high -= 55;
            } else {
               high = high - 48;
            }

            high <<= 4;
            int low = hex[index + 1];
            if (low >= 97) {
               low -= 87;
            } else if (low >= 65) {
               low -= 55;
            } else {
               low -= 48;
            }

            result[index / 2] = (byte)(high + low);
            index += 2;
         }
      }

      return result;
   }

   public static byte[] decode(String hex) {
      return hex != null ? decode(hex.getBytes()) : null;
   }

   public static String encodeUpper(byte[] data) {
      return encode(data, 1, 0);
   }

   public static String encodeLower(byte[] data) {
      return encode(data, 0, 0);
   }

   // letterCase 0 gives lower-case digits, any other value upper-case; options is not used
   public static String encode(byte[] data, int letterCase, int options) {
      if (data != null && data.length > 0) {
         int length = data.length;
         int blockCount = length / 16;
         StringBuffer result = new StringBuffer(256);

         // The loop runs blockCount + 1 times; when the length is a multiple of 16, the last pass
         // has count 0 and appends nothing. For example, 20 bytes are handled as one block of 16
         // and one block of 4.
         for(int block = 0; block <= blockCount; ++block) {
            StringBuffer blockBuffer = new StringBuffer(83);
            int blockStart = 16 * block;
            int count = Math.min(16, length - blockStart);

            for(int index = 0; index < count; ++index) {
               // The & 15 mask removes the sign extension of negative bytes, so -1 yields digits
               // 15 and 15.
               char high = RSKSWUtils.forDigit(data[blockStart + index] >> 4 & 15, 16);
               char low = RSKSWUtils.forDigit(data[blockStart + index] & 15, 16);
               if (letterCase == 0) {
                  blockBuffer.append(Character.toLowerCase(high));
                  blockBuffer.append(Character.toLowerCase(low));
               } else {
                  blockBuffer.append(Character.toUpperCase(high));
                  blockBuffer.append(Character.toUpperCase(low));
               }
            }

            result.append(blockBuffer.toString());
         }

         return result.toString();
      }

      // Null or empty data returns null rather than an empty string.
      return null;
   }
}
