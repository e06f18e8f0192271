package support;

import java.security.SecureRandom;

/** Stand-in for the vendor security SDKs' shared random source: one platform SecureRandom. */
public final class SecureRandomSource {
    private static final SecureRandomSource INSTANCE = new SecureRandomSource();
    private final SecureRandom random = new SecureRandom();

    private SecureRandomSource() {
    }

    public static SecureRandomSource getInstance() {
        return INSTANCE;
    }

    public void nextBytes(byte[] bytes) {
        random.nextBytes(bytes);
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
