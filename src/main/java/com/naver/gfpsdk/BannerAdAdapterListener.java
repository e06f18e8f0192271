/*
 * Connects one banner adapter to a banner view and an event listener. attachListener runs the
 * superclass step and then starts the request, passing this object as the adapter's callback, so
 * every later adapter event arrives here. Most callbacks first update adView and then forward to
 * the listener, or skip the forward when none is attached. onLoadError goes only to the listener.
 * destroyAdapter runs the superclass teardown and then empties the view.
 */
package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.device.ViewLayoutUtils;

import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam;
import com.naver.gfpsdk.mediation.BannerAdapterListener;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import java.util.Map;

import shadow.AdEvents;

/**
 * The adapter type is fixed to GfpBannerAdAdapter, so the inherited adapter field can be used here
 * without casts.
 */
public final class BannerAdAdapterListener extends AdAdapterHolder<GfpBannerAdAdapter> implements BannerAdapterListener {

    @NonNull
    public final BannerAdMutableParam mutableParam;
    @NonNull
    public final BannerAdViewBase adView;

    public BannerAdAdapterListener(@NonNull GfpBannerAdAdapter adapter,
                                   @NonNull BannerAdMutableParam mutableParam,
                                   @NonNull BannerAdViewBase adView) {
        super(adapter);
        this.mutableParam = mutableParam;
        this.adView = adView;
    }

    @Override
    public void destroyAdapter() {
        super.destroyAdapter();
        // Clears the creative view that onAdLoaded added, so the container keeps nothing from the
        // finished ad.
        adView.removeAllViews();
    }

    @Override
    public void onAdAvailable(@NonNull AdEvents.AdEvent2 event) {
        adView.logState(event);

        // The field is read once into a local, so the null check and the call use the same
        // reference even if the field changes in between.
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onRendered(event);
    }

    @Override
    public void attachListener(@NonNull AdEventListener2 listener) {
        super.attachListener(listener);
        // The superclass step runs before the request, so whatever it records about the listener
        // is in place before the adapter can call back.
        adapter.requestAd(mutableParam, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpBannerAdAdapter adapter) {
        adView.notifyAdClicked();

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdClicked();
    }

    @Override
    public void onAdImpression(@NonNull GfpBannerAdAdapter adapter) {
        adView.notifyAdImpression();

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdImpression();
    }

    @Override
    public void onAdLoaded(@NonNull GfpBannerAdAdapter adapter,
                           @NonNull View adView,
                           @Nullable GfpBannerAdSize adSize) {
        // Android's addView throws IllegalStateException for a child that already has a parent, so
        // the adapter's view is detached from any old parent first.
        ViewLayoutUtils.removeFromParent(adView);
        this.adView.setGravity(Gravity.CENTER);
        this.adView.addView(adView);
        // adSize may be null here and is passed on unchanged.
        this.adView.notifyAdSizeChanged(adSize);

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        // The listener receives the container view, not the adapter's own creative view.
        listener.onAdLoaded(this.adView);
    }

    @Override
    public void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> meta) {
        adView.notifyAdExtras(meta);

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdMetaChanged(meta);
    }

    @Override
    public void onAdMuted(@NonNull GfpBannerAdAdapter adapter) {
        // A mute is reported to the view through notifyAdClosed, while the listener gets
        // onAdMuted.
        adView.notifyAdClosed();

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdMuted();
    }

    @Override
    public void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, GfpBannerAdSize newAdSize) {
        adView.notifyAdResized(newAdSize);

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdSizeChanged(newAdSize);
    }

    @Override
    public void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdFailed(error);
    }

    @Override
    public void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {
        adView.notifyAdError(error);

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdError(error);
    }
}
