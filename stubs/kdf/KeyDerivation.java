package kdf;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for the vendor security SDKs' key derivation: PBKDF2 over the given HMAC algorithm. */
public final class KeyDerivation {
    private KeyDerivation() {
    }

    public static byte[] deriveKey(String macAlgorithm, byte[] secret, byte[] salt, int iterations, int length)
            throws GeneralSecurityException {
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(new SecretKeySpec(secret, macAlgorithm));
        byte[] out = new byte[length];
        int done = 0;
        for (int block = 1; done < length; block++) {
            mac.update(salt);
            byte[] u = mac.doFinal(new byte[]{(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
            byte[] t = u.clone();
            for (int i = 1; i < iterations; i++) {
                u = mac.doFinal(u);
                for (int k = 0; k < t.length; k++) {
                    t[k] ^= u[k];
                }
            }
            int n = Math.min(t.length, length - done);
            System.arraycopy(t, 0, out, done, n);
            done += n;
        }
        return out;
    }
}
