package biometric.compat;

import androidx.annotation.Nullable;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * What a successful biometric or fingerprint authentication hands to a CompatCallback: the crypto
 * object it unlocked, if any, and the authentication type (-1 when unknown).
 */
public final class AppLogger {
  private AppLogger() {}

  /** The signature, cipher or mac the authentication unlocked. */
  public static final class CryptoHolder {
    @Nullable public final Signature signature;
    @Nullable public final Cipher cipher;
    @Nullable public final Mac mac;

    public CryptoHolder(@Nullable Signature signature, @Nullable Cipher cipher, @Nullable Mac mac) {
      this.signature = signature;
      this.cipher = cipher;
      this.mac = mac;
    }
  }

  public static final class AuthResultInfo {
    @Nullable public final CryptoHolder crypto;
    public final int authenticationType;

    public AuthResultInfo(@Nullable CryptoHolder crypto, int authenticationType) {
      this.crypto = crypto;
      this.authenticationType = authenticationType;
    }
  }
}
