/*
 * Callbacks through which an interstitial adapter reports loading, load and show failures, start,
 * clicks and closing; each call passes the adapter that raised the event.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/**
 * Interface for interstitial ad events.
 */
public interface InterstitialAdapterListener {

    void onAdLoaded(@NonNull GfpInterstitialAdAdapter adapter);

    void onAdFailedToLoad(@NonNull GfpInterstitialAdAdapter adapter, @NonNull GfpError error);

    void onAdStarted(@NonNull GfpInterstitialAdAdapter adapter);

    void onAdFailedToShow(@NonNull GfpInterstitialAdAdapter adapter, @NonNull GfpError error);

    void onAdClicked(@NonNull GfpInterstitialAdAdapter adapter);

    void onAdClosed(@NonNull GfpInterstitialAdAdapter adapter);
}
