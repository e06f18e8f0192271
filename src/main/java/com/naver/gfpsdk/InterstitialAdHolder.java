/*
 * Bridges an interstitial adapter's callbacks to two places: the ad manager, which tracks load
 * state and notifies the app, and the mediator listener. Attaching the listener also triggers the
 * ad request, so callbacks can only arrive after attachListener runs.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter;
import com.naver.gfpsdk.mediation.InterstitialAdapterListener;

import shadow.AdEvents;

public final class InterstitialAdHolder extends AdAdapterHolder<GfpInterstitialAdAdapter> implements InterstitialAdapterListener {

    @NonNull
    public final GfpThemeOptions adParam;
    @NonNull
    public final InterstitialAdManager adManager;

    public InterstitialAdHolder(@NonNull GfpInterstitialAdAdapter interstitialAdapter, @NonNull GfpThemeOptions adParam, @NonNull InterstitialAdManager adManager) {
        super(interstitialAdapter);
        this.adParam = adParam;
        this.adManager = adManager;
    }

    @Override
    public void onAdAvailable(@NonNull AdEvents.AdEvent2 adEvent) {
        // The impression goes to the manager's viewability listener before the mediator sees the
        // render event.
        adManager.notifyImpression(adEvent);
        if (listener != null) {
            listener.onRendered(adEvent);
        }
    }

    @Override
    public void attachListener(@NonNull AdEventListener2 mediatorListener) {
        super.attachListener(mediatorListener);
        // The request is issued after super stores the listener, so a synchronous callback already
        // finds the listener set.
        adapter.requestAd(adParam, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpInterstitialAdAdapter gfpInterstitialAdAdapter) {
        adManager.notifyClicked();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed(@NonNull GfpInterstitialAdAdapter gfpInterstitialAdAdapter) {
        adManager.notifyClosed();
    }

    @Override
    public void onAdFailedToLoad(@NonNull GfpInterstitialAdAdapter gfpInterstitialAdAdapter, @NonNull GfpError error) {
        if (listener != null) {
            // Unlike show failures, load failures reach only the mediator listener and not the
            // manager.
            listener.onAdFailed(error);
        }
    }

    @Override
    public void onAdFailedToShow(@NonNull GfpInterstitialAdAdapter gfpInterstitialAdAdapter, @NonNull GfpError error) {
        adManager.handleShowFailure(error);
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpInterstitialAdAdapter gfpInterstitialAdAdapter) {
        // The manager records LOADED before the mediator is told, and the manager itself is passed
        // as the loaded ad.
        adManager.handleLoaded();
        if (listener != null) {
            listener.onAdLoaded(adManager);
        }
    }

    @Override
    public void onAdStarted(@NonNull GfpInterstitialAdAdapter interstitialAdapter) {
        adManager.notifyStarted();
    }

}
