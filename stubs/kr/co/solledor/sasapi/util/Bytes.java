package kr.co.solledor.sasapi.util;

/**
 * Stand-in for the scraping engine's byte helper (the vendor SDK is not served by any public
 * registry): bytes to lower-case hex and back.
 */
public final class Bytes {
    private Bytes() {
    }

    public static String bytesToHexString(byte[] data) {
        return Convertor.byteArrayToHex(data);
    }

    public static byte[] hexStringToBytes(String hex) {
        return Convertor.hexToByteArray(hex);
    }
}
