/*
 * Deprecated listener that a native adapter reports through, and every event names the
 * MediationNativeAdapter that fired it. A loaded result arrives in one of two forms. It is either
 * an x50_2 object, optionally with an attribution string, or a GenericNativeAdMapper.
 */
package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.x50_2;

import ads.AdError;

@Deprecated
public interface NativeAdListener {
    void onAdLoaded(@NonNull MediationNativeAdapter adapter);

    void onAdFailedToLoad(@NonNull MediationNativeAdapter adapter, @NonNull AdError adError);

    @Deprecated
    void onAdFailedToLoadWithCode(@NonNull MediationNativeAdapter adapter, int errorCode);

    void onAdOpened(@NonNull MediationNativeAdapter adapter);

    void onAdClicked(@NonNull MediationNativeAdapter adapter);

    void onAdLeftApplication(@NonNull MediationNativeAdapter adapter);

    void onAdClosed(@NonNull MediationNativeAdapter adapter);

    void onAdImpression(@NonNull MediationNativeAdapter adapter);

    void onNativeAdLoaded(MediationNativeAdapter adapter, x50_2 nativeAd);

    void onNativeAdLoadedWithUrl(MediationNativeAdapter adapter, x50_2 nativeAd,
                                 String attribution);

    /**
     * Delivers the mapped assets. The mapper's fields may still be null for any asset the adapter
     * never set.
     */
    void onNativeAdMapped(@NonNull MediationNativeAdapter adapter,
                          @NonNull GenericNativeAdMapper nativeAdMapper);
}
