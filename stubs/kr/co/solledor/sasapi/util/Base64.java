package kr.co.solledor.sasapi.util;

/**
 * Stand-in for the scraping engine's Base64 helper (the vendor SDK is not served by any public
 * registry): standard Base64 without line breaks; encode gives characters.
 */
public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(String value) {
        return java.util.Base64.getMimeDecoder().decode(value);
    }

    public static char[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data).toCharArray();
    }
}
