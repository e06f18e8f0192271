package com.naver.gfpsdk;

/**
 * Listener for interstitial ad events
 */
public class InterstitialAdListener {

    /**
     * Called when an interstitial ad fails to load or to show.
     *
     * @param interstitialAd the interstitial ad that failed
     * @param error          {@link GfpError} describing the error
     */
    public void onAdFailed(BaseGfpAd interstitialAd, GfpError error) { }

    /**
     * Called when an interstitial ad is loaded.
     *
     * @param interstitialAd the interstitial ad that has loaded
     */
    public void onAdLoaded(BaseGfpAd interstitialAd) { }

    /**
     * Called when an interstitial ad is started.
     *
     * @param interstitialAd the interstitial ad that was started
     */
    public void onAdStarted(BaseGfpAd interstitialAd) { }


    /**
     * Called when a click is recorded for an interstitial ad.
     *
     * @param interstitialAd the interstitial ad with the recorded click
     */
    public void onAdClicked(BaseGfpAd interstitialAd) { }

    /**
     * Called when an interstitial ad is closed.
     *
     * @param interstitialAd the interstitial ad that was closed
     */
    public void onAdClosed(BaseGfpAd interstitialAd) { }
}
