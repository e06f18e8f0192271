/*
 * Adapts both the BiometricPrompt callback and the FingerprintAuth callback to a single
 * CompatCallback, so callers handle errors, failures, help and success in one way. Each adapter is
 * created on first request and cached in its field, so repeated getter calls return the same
 * instance and forward to the same callback. A success becomes an AuthResultInfo that pairs a
 * wrapped crypto object, or null, with an authentication type. Help codes are not forwarded: the
 * prompt adapter drops help entirely, and the fingerprint adapter passes on only the text.
 */
package biometric.compat;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import fingerprint.FingerprintAuth;

public class BiometricHelper {
  @NonNull
  public final CompatCallback callback;
  @Nullable
  public FingerprintAuth.Callback cryptoCallback;
  @Nullable
  public BiometricPrompt.AuthenticationCallback authenticationCallback;

  public BiometricHelper(@NonNull CompatCallback callback) {
    this.callback = callback;
  }

  @RequiresApi(Build.VERSION_CODES.P)
  @NonNull
  public BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
    if (authenticationCallback == null) {
      authenticationCallback = AuthCallbackFactory.create(callback);
    }
    return authenticationCallback;
  }

  @RequiresApi(Build.VERSION_CODES.P)
  public static class AuthCallbackFactory {
    @NonNull
    public static BiometricPrompt.AuthenticationCallback create(@NonNull CompatCallback callback) {
      return new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
          callback.onError(errorCode, errString);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
          // A null result gives a null crypto holder rather than an exception.
          @Nullable final AppLogger.CryptoHolder crypto = (result != null) ? AdapterBinding.wrapCryptoObject(result.getCryptoObject()) : null;
          // -1 when the authentication type cannot be determined
          int authType = -1;
          // The type depends on the SDK level: 30 and above reads it from the result, 29 keeps -1,
          // and lower levels use 2, the same fixed value as the fingerprint path. Example: on SDK
          // 28, authType becomes 2.
          if (Build.VERSION.SDK_INT >= 30) {
            // getAuthenticationType lives in the R-only AuthResultHelper and is reached only
            // behind this SDK check.
            authType = (result != null) ? AuthResultHelper.getAuthenticationType(result) : -1;
          } else if ((Build.VERSION.SDK_INT != 29)) {
            authType = 2;
          }
          AppLogger.AuthResultInfo authInfo = new AppLogger.AuthResultInfo(crypto, authType);
          callback.onSucceeded(authInfo);
        }

        @Override
        public void onAuthenticationFailed() {
          callback.onFailed();
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
          // do nothing
        }
      };
    }

    private AuthCallbackFactory() {}
  }

  @NonNull
  public FingerprintAuth.Callback getCryptoCallback() {
    if (cryptoCallback == null) {
      cryptoCallback = new FingerprintAuth.Callback() {
        @Override
        public void onError(final int errorCode, final CharSequence errString) {
          callback.onError(errorCode, errString);
        }

        @Override
        public void onFailed() {
          callback.onFailed();
        }

        @Override
        public void onHelp(final int helpCode, final CharSequence helpString) {
          callback.onHelp(helpString);
        }

        @Override
        public void onSucceeded(final FingerprintAuth.Result result) {
          // A null result gives null crypto, and the type here is always 2.
          @Nullable final AppLogger.CryptoHolder crypto = (result != null) ? AdapterBinding.wrapCrypto(result.getCryptoObject()) : null;
          AppLogger.AuthResultInfo authInfo = new AppLogger.AuthResultInfo(crypto, 2);
          callback.onSucceeded(authInfo);
        }
      };
    }
    return cryptoCallback;
  }

  /**
   * Every method has an empty body, so subclasses override only the events they need.
   */
  public static class CompatCallback {
    public void onError(int errorCode, @Nullable CharSequence errString) {
    }
    public void onSucceeded(@NonNull AppLogger.AuthResultInfo authInfo) {
    }
    public void onFailed() {
    }
    public void onHelp(@Nullable CharSequence helpString) {
    }
  }

  @RequiresApi(Build.VERSION_CODES.R)
  public static class AuthResultHelper {
    private AuthResultHelper() {}

    public static int getAuthenticationType(@NonNull BiometricPrompt.AuthenticationResult result) {
      return result.getAuthenticationType();
    }
  }
}
