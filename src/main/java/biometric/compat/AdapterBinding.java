/*
 * Copies the signature, cipher and mac out of either platform crypto object into one
 * AppLogger.CryptoHolder, so the callback side handles a single type whichever API authenticated.
 * Both methods return null for a null object.
 */
package biometric.compat;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Turns the platform's crypto objects (BiometricPrompt's and FingerprintManager's) into the one
 * CryptoHolder a CompatCallback gets; null stays null.
 */
@SuppressWarnings("deprecation")
public final class AdapterBinding {
  private AdapterBinding() {}

  /**
   * BiometricPrompt.CryptoObject exists only from API 28, hence the P bound; wrapCrypto needs
   * none.
   */
  @RequiresApi(Build.VERSION_CODES.P)
  @Nullable
  public static AppLogger.CryptoHolder wrapCryptoObject(@Nullable BiometricPrompt.CryptoObject cryptoObject) {
    if (cryptoObject == null) {
      return null;
    }
    return new AppLogger.CryptoHolder(cryptoObject.getSignature(), cryptoObject.getCipher(), cryptoObject.getMac());
  }

  @Nullable
  public static AppLogger.CryptoHolder wrapCrypto(@Nullable FingerprintManager.CryptoObject cryptoObject) {
    if (cryptoObject == null) {
      return null;
    }
    return new AppLogger.CryptoHolder(cryptoObject.getSignature(), cryptoObject.getCipher(), cryptoObject.getMac());
  }
}
