/*
 * Deprecated listener for an interstitial adapter's load, open, click, leave-application and close
 * events. Each call passes the MediationInterstitialAdapter that reported it.
 */
package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import ads.AdError;

@Deprecated
public interface InterstitialAdListener {

    void onAdLoaded(@NonNull MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(@NonNull MediationInterstitialAdapter adapter, @NonNull AdError adError);

    /**
     * Deprecated variant that carries a bare integer error code instead of an AdError.
     */
    @Deprecated
    void onAdFailedToLoadWithCode(@NonNull MediationInterstitialAdapter adapter,
                                  int errorCode);

    void onAdOpened(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    void onAdClicked(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Reports that the user left the app through the ad.
     */
    void onAdLeftApplication(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    void onAdClosed(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);
}
