/*
 * Builds and parses DER tag-length-value encodings held in byte arrays. The encoders wrap content
 * through setTypeLen, which writes the tag, a short- or long-form length and then the content,
 * while setLen returns only the length header in a KSDerType. The d-prefixed decoders take a
 * buffer and an offset, check the tag byte, read the length with getLen and return a KSDerType
 * whose ret is the number of bytes consumed, so a caller adds ret to its offset to move on.
 * dSEQUENCE, dSET and dCONTEXTSPECIFIC consume only the tag and length so the caller lands on the
 * first inner element, while the other decoders consume the whole element and copy its value into
 * dest.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWUtils;

import java.io.Serializable;

public final class KSDer implements Serializable {
   private static final long serialId = 2108561220259057874L;
   public static final byte DERTYPE_SEQUENCE = 48;
   public static final byte DERTYPE_SET = 49;
   public static final byte DERTYPE_OCTETSTRING = 4;
   public static final byte DERTYPE_BITSTRING = 3;
   public static final byte DERTYPE_INTEGER = 2;
   public static final byte DERTYPE_NULL = 5;
   public static final byte DERTYPE_OBJECTIDENTIFIER = 6;
   public static final byte DERTYPE_GENERALIZEDTIME = 24;
   public static final byte DERTYPE_IA5STRING = 22;
   public static final byte DERTYPE_UTF8STRING = 12;
   public static final byte DERTYPE_PRINTABLESTRING = 19;
   public static final byte DERTYPE_T61STRING = 20;
   public static final byte DERTYPE_UTCTIME = 23;
   /**
    * -96 is the byte 0xA0, the constructed context-specific class with tag number 0.
    */
   public static final byte DERTYPE_CONTEXTSPECIFIC = -96;
   public static final byte DERTYPE_BOOLEAN = 1;

   /**
    * Widens a signed byte to its unsigned value 0..255, e.g. -126 becomes 130, so that length
    * bytes at or above 0x80 are not read as negative numbers.
    */
   public static int cint(byte value) {
      return 255 & value;
   }

   // Returns the length difference, or the 1-based position of the first differing byte, or 0 when equal.
   public static int byteCompare(byte[] first, byte[] second) {
      if (first.length != second.length) {
         return first.length - second.length;
      } else {
         // Example: {1,2,3} against {1,5,3} stops at index 1 and returns 2, while a match on every
         // byte returns 0.
         int index = 0;

         while(true) {
            if (index < first.length) {
               if (first[index] == second[index]) {
                  ++index;
                  continue;
               }

               ++index;
            } else {
               index = 0;
            }

            return index;
         }
      }
   }

   /**
    * Same result scheme over length bytes starting at the two offsets; the arrays are not
    * bounds-checked here, so both offset plus length ranges must lie inside their arrays, and a
    * length of 0 returns 0.
    */
   public static int byteCompare(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
      int index = 0;

      while(true) {
         if (index < length) {
            if (first[firstOffset + index] == second[secondOffset + index]) {
               ++index;
               continue;
            }

            ++index;
         } else {
            index = 0;
         }

         return index;
      }
   }

   /**
    * Checks whether oid begins with prefix: 0 means it does, and any bytes in oid beyond the
    * prefix are ignored. When oid is shorter than prefix, the first missing byte counts as a
    * mismatch, e.g. prefix {1,2} against oid {1} returns 2.
    */
   public static int oidByteCompare(byte[] oid, byte[] prefix) {
      int index = 0;

      while(true) {
         if (index < prefix.length) {
            if (index < oid.length && oid[index] == prefix[index]) {
               ++index;
               continue;
            }

            ++index;
         } else {
            index = 0;
         }

         return index;
      }
   }

   public static byte[] SEQUENCE(byte[] content) {
      return setTypeLen((byte)48, content);
   }

   public static byte[] SET(byte[] content) {
      return setTypeLen((byte)49, content);
   }

   /**
    * Emits a tag-2 element holding only the bytes that follow any leading zero bytes of the four
    * from intToByte. For example, if those bytes are {0,0,1,44}, start ends at 2 and the result is
    * {2,2,1,44}.
    */
   public static byte[] INTEGER(int value) {
      byte[] valueBytes = RSKSWUtils.intToByte(value);
      if (value == 0) {
         return new byte[0];
      } else {
         int start = 0;

         // skip leading zero bytes
         while(true) {
            if (start < 4 && valueBytes[start] == 0) {
               ++start;
               continue;
            }

            // The output is two header bytes plus the 4 - start value bytes kept from the loop.
            byte[] encoded = new byte[6 - start];
            encoded[0] = 2;
            encoded[1] = (byte)(4 - start);
            System.arraycopy(valueBytes, start, encoded, 2, 4 - start);
            return encoded;
         }
      }
   }

   public static byte[] OCTETSTRING(byte[] content) {
      return setTypeLen((byte)4, content);
   }

   public static byte[] setTypeLen(byte type, byte[] content) {
      return setTypeLen(type, content, content.length);
   }

   /**
    * length may be smaller than content.length, in which case only the first length bytes are
    * copied. Lengths under 128 use a single length byte; larger lengths use 0x81 to 0x84 followed
    * by one to four big-endian length bytes. For example, length 300 falls in the 256..65535 band,
    * giving the header {type, 0x82, 1, 44}, so headerLength is 4 and the array holds 304 bytes.
    */
   public static byte[] setTypeLen(byte type, byte[] content, int length) {
      int headerLength = 2;
      byte[] encoded;
      if (length < 128) {
         encoded = new byte[length + 2];
         encoded[0] = type;
         encoded[1] = (byte)(length % 256);
      } else {
         // Only lengths of 128 or more reach this test, so it reduces to length >= 256, and the
         // else branch handles 128..255 with the 0x81 form.
         if (length < 128 || length >= 256) {
            if (length >= 256 && length < 65536) {
               encoded = new byte[length + 4];
               encoded[0] = type;
               encoded[1] = -126;
               encoded[2] = (byte)(length / 256);
               encoded[3] = (byte)(length % 256);
               headerLength = 4;
            } else if (length >= 65536 && length < 16777216) {
               encoded = new byte[length + 5];
               encoded[0] = type;
               encoded[1] = -125;
               encoded[2] = (byte)(length >>> 16 & 255);
               encoded[3] = (byte)(length >>> 8 & 255);
               encoded[4] = (byte)(length & 255);
               headerLength = 5;
            } else {
               encoded = new byte[length + 6];
               encoded[0] = type;
               encoded[1] = -124;
               encoded[2] = (byte)(length >>> 24 & 255);
               encoded[3] = (byte)(length >>> 16 & 255);
               encoded[4] = (byte)(length >>> 8 & 255);
               encoded[5] = (byte)(length & 255);
               headerLength = 6;
            }
         } else {
            encoded = new byte[length + 3];
            encoded[0] = type;
            encoded[1] = -127;
            encoded[2] = (byte)(length % 256);
            headerLength = 3;
         }
      }

      System.arraycopy(content, 0, encoded, headerLength, length);
      return encoded;
   }

   /**
    * Adds the tag number to 0xA0 for the constructed form, e.g. tag 3 gives 0xA3; CONTEXTSPECIFIC0
    * below adds it to 0x80 for the primitive form, so tag 1 gives 0x81.
    */
   public static byte[] CONTEXTSPECIFIC(byte[] content, byte tag) {
      return setTypeLen((byte)(-96 + tag), content);
   }

   public static byte[] CONTEXTSPECIFIC0(byte[] content, byte tag) {
      return setTypeLen((byte)(-128 + tag), content);
   }

   /**
    * Here len is the size of the header itself, not the content length, and the size bands match
    * setTypeLen. For example, 200 gives dest {0x81, 200} with len 2.
    */
   public static KSDerType setLen(int length) {
      KSDerType result = new KSDerType();
      if (length < 128) {
         result.len = 1;
         result.dest = new byte[result.len];
         result.dest[0] = (byte)(length % 256);
      } else if (length >= 128 && length < 256) {
         result.len = 2;
         result.dest = new byte[result.len];
         result.dest[0] = -127;
         result.dest[1] = (byte)(length % 256);
      } else if (length >= 256 && length < 65536) {
         result.len = 3;
         result.dest = new byte[result.len];
         result.dest[0] = -126;
         result.dest[1] = (byte)(length / 256);
         result.dest[2] = (byte)(length % 256);
      } else if (length >= 65536 && length < 16777216) {
         result.len = 4;
         result.dest = new byte[result.len];
         result.dest[0] = -125;
         result.dest[1] = (byte)(length >>> 16 & 255);
         result.dest[2] = (byte)(length >>> 8 & 255);
         result.dest[3] = (byte)(length & 255);
      } else {
         result.len = 5;
         result.dest = new byte[result.len];
         result.dest[0] = -124;
         result.dest[1] = (byte)(length >>> 24 & 255);
         result.dest[2] = (byte)(length >>> 16 & 255);
         result.dest[3] = (byte)(length >>> 8 & 255);
         result.dest[4] = (byte)(length & 255);
      }

      return result;
   }

   /**
    * The ret from getLen counts only the length bytes, so adding it steps offset to the value. ret
    * is then replaced by the total span from the tag through the end of the value. For example,
    * {4,3,a,b,c} at offset 0 gives dest {a,b,c} and ret 5.
    */
   public static KSDerType dOCTETSTRING(byte[] data, int offset) throws RSKSWException {
      int start = offset;
      if (data[offset] != 4) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else {
         KSDerType result = getLen(data, ++offset);
         offset += result.ret;
         result.dest = new byte[result.len];
         System.arraycopy(data, offset, result.dest, 0, result.len);
         result.ret = offset + result.len - start;
         return result;
      }
   }

   /**
    * The contents are not copied: len is the content length and ret is the length-header size plus
    * 1 for the tag, so offset + ret is the first inner element.
    */
   public static KSDerType dSEQUENCE(byte[] data, int offset) throws RSKSWException {
      if (data[offset] != 48) {
         throw new RSKSWException(KSHmacSha.decodeText("") + data[++offset] + KSHmacSha.decodeText("") + offset + KSHmacSha.decodeText(""));
      } else {
         KSDerType result = getLen(data, ++offset);
         ++result.ret;
         return result;
      }
   }

   public static KSDerType dSET(byte[] data, int offset) throws RSKSWException {
      if (data[offset] != 49) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else {
         KSDerType result = getLen(data, ++offset);
         ++result.ret;
         return result;
      }
   }

   /**
    * Besides copying the value into dest, this accumulates it big-endian into num by shifting each
    * byte 8*(len-position) bits; for example, value bytes {1,44} add 256 + 44 = 300.
    */
   public static KSDerType dINTEGER(byte[] data, int offset) throws RSKSWException {
      int start = offset;
      if (data[offset] != 2) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else {
         KSDerType result = getLen(data, ++offset);
         offset += result.ret;
         result.dest = new byte[result.len];
         System.arraycopy(data, offset, result.dest, 0, result.len);

         for(int position = 1; position <= result.len; ++position) {
            result.num += (255 & data[offset++]) << 8 * (result.len - position);
         }

         // offset has already been advanced past the value inside the loop, so this difference
         // spans the tag through the last value byte.
         result.ret = offset - start;
         return result;
      }
   }

   public static KSDerType dIA5STRING(byte[] data, int offset) throws RSKSWException {
      int start = offset;
      if (data[offset] != 22) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else {
         KSDerType result = getLen(data, ++offset);
         offset += result.ret;
         result.dest = new byte[result.len];
         System.arraycopy(data, offset, result.dest, 0, result.len);
         result.ret = offset + result.len - start;
         return result;
      }
   }

   public static KSDerType dOBJECTIDENTIFIER(byte[] data, int offset) throws RSKSWException {
      int start = offset;
      if (data[offset] != 6) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else {
         KSDerType result = getLen(data, ++offset);
         offset += result.ret;
         result.dest = new byte[result.len];
         System.arraycopy(data, offset, result.dest, 0, result.len);
         result.ret = offset + result.len - start;
         return result;
      }
   }

   /**
    * Accepts only tag 1 followed by length byte 1. Any nonzero content byte reads as true, and ret
    * is 3 on every successful return.
    */
   public static KSDerType dBOOLEAN(byte[] data, int offset) throws RSKSWException {
      int start = offset;
      KSDerType result = new KSDerType();
      if (data[offset++] != 1) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else if (data[offset++] != 1) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else {
         if (data[offset++] == 0) {
            result.bool = false;
         } else {
            result.bool = true;
         }

         result.ret = offset - start;
         return result;
      }
   }

   public static KSDerType dUTF8STRING(byte[] data, int offset) throws RSKSWException {
      int start = offset;
      if (data[offset] != 12) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else {
         KSDerType result = getLen(data, ++offset);
         offset += result.ret;
         result.dest = new byte[result.len];
         System.arraycopy(data, offset, result.dest, 0, result.len);
         result.ret = offset + result.len - start;
         return result;
      }
   }

   /**
    * The first content byte is the unused-bits count, so it is read into unusedBit and len is
    * reduced by one so that dest holds only the bit data. For example, {3,3,0,x,y} gives unusedBit
    * 0, dest {x,y} and ret 5.
    */
   public static KSDerType dBITSTRING(byte[] data, int offset) throws RSKSWException {
      int start = offset;
      if (data[offset] != 3) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else {
         KSDerType result = getLen(data, ++offset);
         offset += result.ret;
         result.unusedBit = data[offset++];
         --result.len;
         result.dest = new byte[result.len];
         System.arraycopy(data, offset, result.dest, 0, result.len);
         result.ret = offset + result.len - start;
         return result;
      }
   }

   public static KSDerType dCONTEXTSPECIFIC(byte[] data, int offset) throws RSKSWException {
      int tag = 255 & data[offset++];
      // The top two bits must be 10, the context-specific class. If bits 7..5 are 100 (0x80..0x9F,
      // primitive), 128 is subtracted; otherwise (0xA0..0xBF, constructed), 160 is subtracted.
      // This leaves the tag number in spec, e.g. 0xA1 gives 1.
      if (tag >>> 6 != 2) {
         throw new RSKSWException(KSHmacSha.decodeText(""));
      } else {
         if (tag >>> 5 == 4) {
            tag -= 128;
         } else {
            tag -= 160;
         }

         // As with dSEQUENCE, ret covers only the tag and the length header, so the caller
         // continues into the contents.
         KSDerType result = getLen(data, offset);
         ++result.ret;
         result.spec = tag;
         return result;
      }
   }

   /**
    * ret counts the length bytes read, without the tag. A first byte below 128 is the length
    * itself, and 0x81, 0x82 and 0x83 are followed by one, two or three big-endian length bytes;
    * for example, {0x82,0x01,0x2C} gives len 300 and ret 3.
    */
   public static KSDerType getLen(byte[] data, int offset) {
      int start = offset;
      KSDerType result = new KSDerType();
      if (cint(data[offset]) < 128) {
         result.len = cint(data[offset++]);
      } else {
         int lengthForm = cint(data[offset++]);
         if (lengthForm == 129) {
            result.len = cint(data[offset++]);
         } else if (lengthForm == 130) {
            result.len = cint(data[offset++]) * 256;
            result.len += cint(data[offset++]);
         } else if (lengthForm == 131) {
            result.len = cint(data[offset++]) * 65536;
            result.len += cint(data[offset++]) * 256;
            result.len += cint(data[offset++]);
         } else {
            result.len = cint(data[offset++]) * 16777216;
            result.len = cint(data[offset++]) * 65536;
            result.len += cint(data[offset++]) * 256;
            result.len += cint(data[offset++]);
         }
      }

      result.ret = offset - start;
      return result;
   }
}
