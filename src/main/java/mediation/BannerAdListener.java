/*
 * Declares the events a banner adapter reports. Each event passes the MediationBannerAdapter that
 * fired it, so the listener can tell which adapter spoke. A load failure arrives either as an
 * AdError or, in the deprecated form, as a bare integer code.
 */
package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import ads.AdError;

@Deprecated
public interface BannerAdListener {
    void onAdLoaded(@NonNull MediationBannerAdapter adapter);

    void onAdFailedToLoad(@NonNull MediationBannerAdapter adapter, @NonNull AdError adError);

    @Deprecated
    void onAdFailedToLoadWithCode(@NonNull MediationBannerAdapter mediationBannerAdapter, int errorCode);

    void onAdOpened(@NonNull MediationBannerAdapter adapter);

    void onAdClicked(@NonNull MediationBannerAdapter adapter);

    void onAdLeftApplication(@NonNull MediationBannerAdapter adapter);

    void onAdClosed(@NonNull MediationBannerAdapter adapter);

    /**
     * Forwards a named custom event from the adapter, together with an extra string.
     */
    void onCustomEvent(
            @NonNull MediationBannerAdapter adapter, @NonNull String event,
            @NonNull String additionalBundle);
}
