/*
 * Banner ad: GfpAd plus its size and a loaded-view callback.
 */
package com.naver.gfpsdk;

public interface BannerAd extends GfpAd {

    public interface BannerAdListener {
        void onLoaded(BannerAdView bannerAdView);
    }

    void destroy();

    GfpBannerAdSize getBannerAdSize();

    void load();
}
