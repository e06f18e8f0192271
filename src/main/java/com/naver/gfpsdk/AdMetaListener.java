/*
 * Banner ad callback base with empty bodies, so a subclass overrides only the events it needs,
 * such as meta changes or load failures.
 */
package com.naver.gfpsdk;

import java.util.Map;

public class AdMetaListener {

    public void onAdLoaded(BannerAd ad) {
    }

    public void onAdClicked(BannerAd ad) {
    }

    public void onAdStarted(BannerAd ad) {
    }

    public void onAdMetaChanged(BannerAd ad, Map<String, String> metaData) {
    }

    public void onAdMuted(BannerAd ad) {
    }

    public void onAdClosed(BannerAd ad) {
    }

    public void onAdFailed(BannerAd ad, GfpError error) {
    }
}
