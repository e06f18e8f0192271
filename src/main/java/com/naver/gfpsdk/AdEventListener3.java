/*
 * Gives each rewarded-ad callback an empty default, so a subclass overrides only the events it
 * needs, such as onAdRewarded or onAdError.
 */
package com.naver.gfpsdk;

public class AdEventListener3 {

    public void onAdImpression(AbstractGfpAd abstractGfpAd) {
    }

    public void onAdClicked(AbstractGfpAd abstractGfpAd) {
    }

    public void onAdClosed(AbstractGfpAd abstractGfpAd) {
    }

    public void onAdLoaded(AbstractGfpAd abstractGfpAd) {
    }

    public void onAdRewarded(AbstractGfpAd abstractGfpAd) {
    }

    public void onAdError(AbstractGfpAd abstractGfpAd, GfpError gfpError) {
    }
}
