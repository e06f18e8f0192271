/*
 * Converts between big-endian byte arrays and short or int values, and parses decimal or hex text
 * into ints, mapping text that cannot be parsed to 0. The variants that take an order reverse the
 * bytes first through ByteUtil.reverseInto.
 */
package app.util5;

import java.util.Arrays;

public class ByteUtil2 {
    
    public static short twoBytes(byte[] bytes, int offset) { // offset 위치의 2바이트를 short로 변환.
        short result = 0;

        for(int index = 0; index < 2; ++index) {
            // bytes[offset] is the high byte and bytes[offset+1] the low one, each made unsigned
            // first: {0xFF, 0xFE} gives 255, then 255*256+254 = 65534, which the short cast turns
            // into -2. offset+1 must lie inside the array.
            result = (short)((result << 8) + ((bytes[offset + index] < 0 ? 256 + bytes[offset + index] : bytes[offset + index]) << 0));
        }

        return result;
    }

    public static int parseHex(String value) {
        return parseNumber(value, 16);
    }

    /**
     * Byte and Short keep their sign, so (byte)0xFF gives -1, and byte[] goes through the 4-byte
     * big-endian read; null and any other type reach the NumberFormatException.
     */
    public static int toInt(Object value) {

        if (value instanceof String) {
            return stringToInt(value.toString());
        } else if (value instanceof Byte) {
            return ((Byte)value).byteValue();
        } else if (value instanceof Integer) {
            return (Integer)value;
        } else if (value instanceof Short) {
            return ((Short)value).shortValue();
        } else if (value instanceof byte[]) {
            return bytesToInt((byte[])value);
        } else {
            throw new NumberFormatException("해당하는 Type이 없습니다.");
        }
    }

    public static int stringToInt(String value) {
        return parseNumber(value, 10);
    }

    /**
     * Returns 0 for null, empty text or text that fails to parse, so "0" and "12x" give the same
     * result; hex "FFFFFFFF" also gives 0 because it overflows int. Surrounding whitespace is
     * trimmed first.
     */
    public static int parseNumber(String value, int radix) {
        if (value != null && value.length() != 0) {
            try {
                return Integer.parseInt(value.trim(), radix);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static int bytesToInt(byte[] bytes) {
        int result = 0;

        for(int index = 0; index < 4; ++index) {
            // Needs at least 4 bytes: {0x00, 0x00, 0x01, 0x00} gives 256, and a first byte of 0x80
            // or more gives a negative int, for example all 0xFF gives -1.
            result = (result << 8) + ((bytes[index] < 0 ? 256 + bytes[index] : bytes[index]) << 0);
        }

        return result;
    }

    /**
     * Order 0 copies the bytes through ByteUtil.reverseInto into a 4-byte buffer before the big-endian
     * read. Any other order reads them as given.
     */
    public static int bytesToInt(byte[] bytes, int order) {
        switch(order) {
            case 0:
                byte[] reversed = new byte[4];
                ByteUtil.reverseInto(bytes.length > 4 ? Arrays.copyOf(bytes, 4) : bytes, reversed);
                return bytesToInt(reversed);
            default:
                return bytesToInt(bytes);
        }
    }

    public static short bytesToShort(byte[] bytes) {
        short result = 0;

        for(int index = 0; index < 2; ++index) {
            // Same unsigned big-endian build as twoBytes, fixed at offset 0, so the array needs at
            // least 2 bytes.
            result = (short)((result << 8) + ((bytes[index] < 0 ? 256 + bytes[index] : bytes[index]) << 0));
        }

        return result;
    }

    public static short bytesToShort(byte[] bytes, int order) {
        switch(order) {
            case 0:
                byte[] reversed = new byte[2];
                ByteUtil.reverseInto(bytes.length > 2 ? Arrays.copyOf(bytes, 2) : bytes, reversed);
                return bytesToShort(reversed);
            default:
                return bytesToShort(bytes);
        }
    }

    public static byte[] shortToBytes(short value) {
        byte[] result = new byte[2];

        for(int index = 0; index < 2; ++index) {
            // High byte first: (short)-2 becomes {0xFF, 0xFE}, the inverse of bytesToShort.
            result[index] = (byte)(value >>> (1 - index) * 8);
        }

        return result;
    }
}
