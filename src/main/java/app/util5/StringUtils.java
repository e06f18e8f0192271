package app.util5;

import java.security.SecureRandom;

/** String checks and hex forms used by the transit-card service and its network code. */
public class StringUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Length in bytes of a purse challenge (rEp). */
    private static final int CHALLENGE_LENGTH = 4;

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty() || "null".equalsIgnoreCase(value);
    }

    /**
     * True for values that stand in for a missing device value: empty, "null", "unknown", or only
     * zeros (as an unavailable IMEI reads).
     */
    public static boolean isDummyValue(String value) {
        if (isNullOrEmpty(value) || value.trim().isEmpty() || "unknown".equalsIgnoreCase(value)) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) != '0') {
                return false;
            }
        }
        return true;
    }

    /** The first length bytes as upper-case hex, two digits per byte. */
    public static String bytesToHexString(byte[] bytes, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    /** A fresh random purse challenge as upper-case hex. */
    public static String generateChallenge() {
        byte[] challenge = new byte[CHALLENGE_LENGTH];
        RANDOM.nextBytes(challenge);
        return bytesToHexString(challenge, challenge.length);
    }
}
