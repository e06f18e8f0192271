/*
 * Runs mediation for banner ads and forwards each result to the banner view that owns it. Event
 * URLs, logs and rendered-ad states pass straight to the view, and failures are logged, then
 * reported as load failures. A loaded adapter is wrapped in a holder and attached, which starts
 * its callbacks.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import omid.integration.OmidManager;
import shadow.AdEvents;

public final class BannerAdMediator extends AbstractAdMediator<GfpBannerAdAdapter, BannerAdMutableParam> {

    public static final String TAG = "BannerAdMediator";
    @androidx.annotation.VisibleForTesting
    public final BannerAdViewBase bannerAdManager;

    public BannerAdMediator(@NonNull Context context, @NonNull AdParam adParam, @NonNull BannerAdViewBase bannerAdManager) {
        super(context, adParam);
        this.bannerAdManager = bannerAdManager;
        // OMID measurement is activated with the context as soon as the mediator is built.
        OmidManager.activate(context);
    }

    @Override
    public void onEventUrl(String eventUrl) {
        bannerAdManager.logEventUrl(eventUrl);
    }

    @Override
    public void onEventLog(String eventLogCode, String eventLogMessage) {
        bannerAdManager.logEvent(eventLogCode, eventLogMessage);
    }

    @Override
    public void onRenderedAd(@NonNull AdEvents.AdEvent2 adEvent) {
        // Keeps the event in the inherited listeners collection, then logs it through the view.
        listeners.add(adEvent);
        bannerAdManager.logState(adEvent);
    }

    @Override
    public ProductType getProductType() {
        return ProductType.BANNER;
    }

    @Override
    public long getTimeout() {
        // A positive view timeout wins, and zero or negative falls back to the SDK-wide banner
        // default; for example 0 uses the SDK value, while 5000 stays 5000.
        if (bannerAdManager.getTimeoutMillis() > 0) {
            return bannerAdManager.getTimeoutMillis();
        } else {
            return GfpSdk.getSdkProperties().getBannerAdRequestTimeout();
        }
    }

    @Override
    public void onMediationFailed(@NonNull GfpError error) {
        NasLogger.warn(TAG, "onFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getSubCode(), error.getMessage());
        bannerAdManager.notifyAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded(@NonNull GfpAd ad) {
        super.onAdLoaded(ad);
        bannerAdManager.notifyAdLoaded();
    }

    @Override
    public void onAdapterLoaded(@NonNull GfpBannerAdAdapter bannerAdapter) {
        stateManager.setAdapterHolder(new BannerAdAdapterListener(bannerAdapter, options, bannerAdManager));
        stateManager.attach();
    }
}
