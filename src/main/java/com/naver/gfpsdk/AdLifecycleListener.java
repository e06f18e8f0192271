package com.naver.gfpsdk;

import androidx.annotation.NonNull;

/**
 * Listener for video ad lifecycle events
 */
public class AdLifecycleListener {
    /**
     * Called when an ad is created.
     *
     * @param ad     the ad that was created
     */
    public void onAdCreated(@NonNull VideoAd ad) {
    }

    /**
     * Called when an ad is loaded.
     *
     * @param ad     the ad that was loaded
     */
    public void onAdLoaded(@NonNull VideoAd ad) {
    }

    /**
     * Called when an ad is started.
     *
     * @param ad the ad that was started
     */
    public void onAdStarted(@NonNull VideoAd ad) {
    }

    /**
     * Called when a click is recorded for an ad.
     *
     * @param ad the ad with the recorded click
     */
    public void onAdClicked(@NonNull VideoAd ad) {
    }

    /**
     * Called when the ad is muted.
     *
     * @param ad the ad that was muted.
     */
    public void onAdMuted(@NonNull VideoAd ad) {
    }

    /**
     * Called when an ad is closed.
     *
     * @param ad the ad that is closed.
     */
    public void onAdClosed(@NonNull VideoAd ad) {
    }

    /**
     * Called when an ad is failed.
     *
     * @param ad the ad that is failed.
     */
    public void onAdFailed(@NonNull VideoAd ad, @NonNull GfpError error) {
    }

    /**
     * Called when an ad has played to its end.
     *
     * @param ad the ad that completed.
     */
    public void onAdCompleted(@NonNull VideoAd ad) {
    }

    /**
     * Called when an ad is skipped.
     *
     * @param ad the ad that was skipped.
     */
    public void onAdSkipped(@NonNull VideoAd ad) {
    }
}
