package app.smartcard;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Locale;

public  class HexUtil {

	/**
	 * Returns "" for null, otherwise two uppercase digits per byte; {0x0A, (byte) 0xFF} gives
	 * "0AFF".
	 */
	public static String toHexString(byte[] data) {

		if (data == null) return "";

		char[] HEX_CHAR_LOOKUP = new char[]{'0', '1', '2', '3', '4', '5',
				'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		char[] hexString = new char[data.length * 2];
		for (int j = 0; j < data.length; j++) {
			int v = data[j] & 0xFF;
			hexString[j * 2 + 0] = HEX_CHAR_LOOKUP[v >>> 4];
			hexString[j * 2 + 1] = HEX_CHAR_LOOKUP[v & 0x0F];
		}

		return new String(hexString);
	}

	/**
	 * Lowercase, with a space after every byte including the last; {1, -1} gives "01 ff ". A null
	 * array throws NullPointerException.
	 */
	public static String toHexDump(byte[] bytes) {
		StringBuilder sb = new StringBuilder();

		for (byte b : bytes) {
			sb.append(String.format("%02x ", b & 0xFF));
		}
		return sb.toString();
	}


	/**
	 * Zeroes the caller's array in place. A null array throws.
	 */
	public static void clear(byte[] data) {

		Arrays.fill(data, (byte) 0);

	}

	// Appends each byte of the value's two's-complement form as a signed decimal number.
	public static String hexToDecimalString(String s) {
		StringBuilder ret = new StringBuilder();

		// "FF" is 255, and toByteArray adds a sign byte, giving {0, -1} and the string "0-1".
		BigInteger bi = new BigInteger(s, 16);
		byte b[] = bi.toByteArray();

		for (int i = 0; i < b.length; i++) {
			ret.append(b[i]);
		}

		return ret.toString();
	}

	/**
	 * Each digit pair becomes one char from 0 to 255; "4142" gives "AB". Odd-length input throws
	 * StringIndexOutOfBoundsException on the last pair.
	 */
	public static String hexToText(String code) {

		StringBuilder stringBuilder = new StringBuilder();

		int j = 0;
		for (int i = 0; i < code.length(); i = j) {
			j = i + 2;
			stringBuilder.append((char) Integer.parseInt(code.substring(i, j), 16));
		}
		return stringBuilder.toString();

	}

	/**
	 * Input already at or above padCount comes back unchanged.
	 */
	public static String padLeft(String text, int padCount, String charToAdd) {

		int missing = padCount - text.length();
		for (int i = 0; i < missing; ++i) {
			text = charToAdd + text;
		}
		return text;

	}

	public static String toPaddedHexString(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// adding 256 forces a third digit that is cut off, leaving two hex digits
			sb.append(Integer.toHexString((bytes[i] & 0xFF) + 256).substring(1));
		}
		return sb.toString();
	}

	/**
	 * Bytes below 0x10 give a single digit, so {0x01, 0x23} yields "123". The result cannot be
	 * split back into bytes.
	 */
	public static String toUnpaddedHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			sb.append(Integer.toHexString(0xFF & bytes[i]));
		}
		return sb.toString();
	}

	/**
	 * A negative value keeps the sign inside the width: -5 becomes "-000000005". The default
	 * locale can change the digit characters.
	 */
	public static String formatLong10(long t) {

		return String.format(Locale.getDefault(), "%010d", t);
	}

	public static String formatLong(long t) {

		return String.format(Locale.getDefault(), "%d", t);
	}

	public static String formatLong8(long t) {

		return String.format(Locale.getDefault(), "%08d", t);
	}

	/**
	 * Values above 0xFF print more than two digits, and -1 prints "FFFFFFFF".
	 */
	public static String toHexByte(int t) {

		return String.format(Locale.KOREAN, "%02X", t);
	}

	public static String toHex16(int int16) {

		return String.format("%04X", int16);
	}

	public static String toHex32(int t) {

		return String.format(Locale.KOREAN, "%08X", t);
	}

	/** Two hex digits per character pair; "0AFF" gives {0x0A, (byte) 0xFF}, null gives none. */
	public static byte[] hexToBytes(String hex) {
		if (hex == null) return new byte[0];
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}

	public static byte[] decodeHex(String hex) {
		return hexToBytes(hex);
	}

	/** Two upper-case digits per byte, as toHexString. */
	public static String bytesToHex(byte[] data) {
		return toHexString(data);
	}

	public static String byteToHex(byte b) {
		return String.format("%02X", b & 0xFF);
	}

	/** Eight '0'/'1' characters per byte, most significant bit first. */
	public static String toBitString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 8);
		for (byte b : bytes) {
			for (int bit = 7; bit >= 0; bit--) {
				sb.append(((b >> bit) & 1) == 1 ? '1' : '0');
			}
		}
		return sb.toString();
	}

	/** The bits from start up to end of a '0'/'1' string, read as a binary number. */
	public static int parseBits(String bits, int start, int end) {
		return Integer.parseInt(bits.substring(start, end), 2);
	}

	public static int extractBits(String bits, int start, int end) {
		return parseBits(bits, start, end);
	}

	/** Four bytes, high byte first. */
	public static byte[] intToBytes(int value) {
		return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
	}

	/** Upper-case hex, left-padded with zeros to width digits. */
	public static String intToHex(int value, int width) {
		return padLeft(Integer.toHexString(value).toUpperCase(Locale.ROOT), width, "0");
	}

	public static String toPaddedHex(int value, int width) {
		return intToHex(value, width);
	}

	/** Eight upper-case hex digits, as an APDU's four-byte amount field. */
	public static String toHexInt(int value) {
		return toHex32(value);
	}

	public static String toHex(long value) {
		return Long.toHexString(value).toUpperCase(Locale.ROOT);
	}

	/** The value in decimal. */
	public static String longToString(long value) {
		return formatLong(value);
	}

	public static String format(long value) {
		return formatLong(value);
	}

	public static String padLeft(String text, int padCount) {
		return padLeft(text, padCount, "0");
	}
}
