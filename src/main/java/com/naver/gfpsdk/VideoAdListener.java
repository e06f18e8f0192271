/*
 * Connects one video adapter to an in-stream ad manager and an event listener. attachListener runs
 * the superclass step and then requests the ad, with this object as the callback. On load, the
 * adapter's player controller is attached to the manager before the manager is handed to the
 * listener. Playback callbacks (started, completed, paused, resumed, skipped) reach only the
 * manager. Availability, clicks and start errors reach the manager and then the listener. Load
 * errors reach only the listener, and any listener call is skipped when none is attached.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;
import com.naver.gfpsdk.mediation.VideoAdapterListener;

import shadow.AdEvents;

public final class VideoAdListener extends AdAdapterHolder<GfpVideoAdAdapter> implements VideoAdapterListener {

    @NonNull
    public final VideoAdMutableParam mutableParam;
    public final BaseInStreamAdManager adManager;

    public VideoAdListener(@NonNull GfpVideoAdAdapter adapter,
                           @NonNull VideoAdMutableParam mutableParam,
                           @NonNull BaseInStreamAdManager adManager) {
        super(adapter);
        this.mutableParam = mutableParam;
        this.adManager = adManager;
    }

    @Override
    public void attachListener(@NonNull AdEventListener2 listener) {
        super.attachListener(listener);
        // The superclass step runs first, so its state is set before the adapter can call back.
        adapter.requestAd(mutableParam, this);
    }

    @Override
    public void onAdAvailable(@NonNull AdEvents.AdEvent2 event) {
        adManager.logState(event);

        // The field is read once into a local, so the check and the call use the same reference.
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onRendered(event);
    }

    @Override
    public void onAdClicked(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdClicked();

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdClicked();
    }

    @Override
    public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {
        // Completion reaches only the manager; no listener event is sent.
        adManager.notifyAdCompleted();
    }

    @Override
    public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {
        // The player is attached even with no listener, and before any listener sees the manager.
        adManager.attachVideoPlayer(adapter.getPlayerController());

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdLoaded(adManager);
    }

    @Override
    public void onAdPaused(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdShown();
    }

    @Override
    public void onAdResumed(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdEnded();
    }

    @Override
    public void onAdSkipped(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdSkipped();
    }

    @Override
    public void onAdStarted(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdStarted();
    }

    @Override
    public void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        // A load error reaches only the listener, as onAdFailed; the manager is not told.
        listener.onAdFailed(error);
    }

    @Override
    public void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
        adManager.notifyAdError(error);

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdError(error);
    }

}
