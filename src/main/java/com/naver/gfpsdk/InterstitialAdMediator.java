/*
 * Runs mediation for interstitial ads on behalf of an ad manager and updates that manager with
 * logs, impressions and failures. Once an adapter loads, it is wrapped in a holder and attached,
 * which starts the ad request. After that, that adapter answers readiness, expiry and show calls
 * through the state manager.
 */
package com.naver.gfpsdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter;

import shadow.AdEvents;

public final class InterstitialAdMediator extends AbstractAdMediator<GfpInterstitialAdAdapter, GfpThemeOptions> {

    public static final String TAG = "InterstitialAdMediator";

    public final InterstitialAdManager interstitialAdManager;

    public InterstitialAdMediator(@NonNull Context context, @NonNull AdParam adParam, @NonNull InterstitialAdManager interstitialAdManager) {
        super(context, adParam);
        this.interstitialAdManager = interstitialAdManager;
    }

    @Override
    public void onEventUrl(String eventUrl) {
        interstitialAdManager.logMessage(eventUrl);
    }

    @Override
    public void onEventLog(String eventLogCode, String eventLogMessage) {
        interstitialAdManager.logEvent(eventLogCode, eventLogMessage);
    }

    @Override
    public void onRenderedAd(@NonNull AdEvents.AdEvent2 adEvent) {
        // Keeps the event in the inherited listeners collection before passing it to the manager's
        // viewability listener.
        listeners.add(adEvent);
        interstitialAdManager.notifyImpression(adEvent);
    }

    @Override
    public ProductType getProductType() {
        return ProductType.INTERSTITIAL;
    }

    @Override
    public long getTimeout() {
        // A positive manager timeout wins, otherwise the SDK interstitial default applies; for
        // example 3000 stays 3000, and 0 uses the SDK value.
        if (interstitialAdManager.getTimeoutMillis() > 0) {
            return interstitialAdManager.getTimeoutMillis();
        } else {
            return GfpSdk.getSdkProperties().getInterstitialAdRequestTimeout();
        }
    }

    @Override
    public void onMediationFailed(@NonNull GfpError error) {
        NasLogger.warn(TAG, "onFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getSubCode(), error.getMessage());
        // The manager records the error state and replays the failure to its listener.
        interstitialAdManager.handleLoadFailure(error);
    }

    public boolean isAdInvalidated() {
        // The instanceof check makes this false when no adapter is held, since getAdapter then
        // returns null.
        return stateManager.getAdapter() instanceof GfpInterstitialAdAdapter && ((GfpInterstitialAdAdapter) stateManager.getAdapter()).isAdInvalidated();

    }

    public boolean isLoaded() {
        return stateManager.getAdapter() instanceof GfpInterstitialAdAdapter && ((GfpInterstitialAdAdapter) stateManager.getAdapter()).isLoaded();
    }

    @Override
    public void onAdapterLoaded(@NonNull GfpInterstitialAdAdapter interstitialAdapter) {
        stateManager.setAdapterHolder(new InterstitialAdHolder(interstitialAdapter, options, interstitialAdManager));
        stateManager.attach();
    }

    public boolean showAd(@NonNull Activity activity) {
        // Without a held adapter this goes straight to returning false.
        if (stateManager.getAdapter() instanceof GfpInterstitialAdAdapter) {
            try {
                return ((GfpInterstitialAdAdapter) stateManager.getAdapter()).showAd(activity);
            } catch (Exception error) {

                // Any exception from the adapter's show becomes a rendering error reported through
                // the manager, and the method then returns false.
                GfpError gfpError = GfpError.ofWithStat(
                        GfpErrorType.INTERSTITIAL_RENDERING_ERROR,
                        "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD",
                        error.getMessage(),
                        EventTrackingStatType.ERROR);
                interstitialAdManager.handleShowFailure(gfpError);
            }
        }
        return false;
    }
}
