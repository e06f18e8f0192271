package app.util5;

/** Byte-array to text conversions for digests and random values. */
public class IU {

    /** Each byte as two upper-case hex (BCD nibble) characters, e.g. {0x0A, 0xFF} gives "0AFF". */
    public static String bcdToAsc(byte[] bytes) {
        return StringUtils.bytesToHexString(bytes, bytes.length);
    }

    /** Each byte as two lower-case hex digits. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
