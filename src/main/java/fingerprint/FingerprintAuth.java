package fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.annotation.Nullable;

/**
 * Fingerprint authentication before BiometricPrompt: the callback it reports to and the result it
 * hands over on success (the crypto object the scan unlocked, if one was given).
 */
@SuppressWarnings("deprecation")
public final class FingerprintAuth {
  private FingerprintAuth() {}

  public static final class Result {
    @Nullable private final FingerprintManager.CryptoObject cryptoObject;

    public Result(@Nullable FingerprintManager.CryptoObject cryptoObject) {
      this.cryptoObject = cryptoObject;
    }

    @Nullable
    public FingerprintManager.CryptoObject getCryptoObject() {
      return cryptoObject;
    }
  }

  /** No-op defaults, so a caller overrides only the events it needs. */
  public abstract static class Callback {
    public void onError(int errorCode, CharSequence errString) {
    }

    public void onHelp(int helpCode, CharSequence helpString) {
    }

    public void onSucceeded(Result result) {
    }

    public void onFailed() {
    }
  }
}
