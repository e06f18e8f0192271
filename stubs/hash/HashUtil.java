package hash;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the vendor security SDKs' keyed hash: HMAC (getAlgorithm) of the text under the key,
 * cut to the length asked for.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String getAlgorithm() {
        return "HmacSHA256";
    }

    public static byte[] hash(String text, byte[] key, int length) {
        try {
            Mac mac = Mac.getInstance(getAlgorithm());
            mac.init(new SecretKeySpec(key, getAlgorithm()));
            return Arrays.copyOf(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), length);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
