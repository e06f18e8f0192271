/*
 * Connects one simple-native adapter to a NativeSimpleAdImpl model and an event listener.
 * attachListener runs the superclass step and then requests the ad, with this object as the
 * callback. On load, the adapter's api goes into the model before the listener is told. Until then
 * the model answers with fallbacks: isAdInvalidated returns true and getImage returns null.
 * Expandable-ad events pass through unchanged. Like every other event, they are dropped when no
 * listener is attached.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.mediation.NativeSimpleAdMutableParam;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.mediation.NativeSimpleAdapterListener;
import com.naver.gfpsdk.mediation.NativeSimpleApi;

import shadow.AdEvents;

public final class NativeSimpleAdAdapterListener extends AdAdapterHolder<GfpNativeSimpleAdAdapter> implements NativeSimpleAdapterListener {

    @NonNull
    public final NativeSimpleAdMutableParam mutableParam;

    @NonNull
    public final NativeSimpleAdImpl model;

    public NativeSimpleAdAdapterListener(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleAdMutableParam mutableParam, @NonNull NativeSimpleAdImpl model) {
        super(adapter);
        this.mutableParam = mutableParam;
        this.model = model;
    }

    @Override
    public void attachListener(@NonNull AdEventListener2 listener) {
        super.attachListener(listener);
        // The superclass step runs first, so its state exists before the adapter can call back
        // into this object.
        adapter.requestAd(mutableParam, this);
    }

    @Override
    public void onAdAvailable(@NonNull AdEvents.AdEvent2 event) {
        // The field is read once into a local, so the check and the call use the same reference.
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onRendered(event);
    }

    @Override
    public void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdClicked();
    }

    @Override
    public void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdImpression();
    }

    @Override
    public void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleApi api) {
        // After this, the model's queries delegate to api instead of returning their fallbacks.
        // This happens even with no listener attached.
        model.setNativeApi(api);

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdLoaded(model);
    }

    @Override
    public void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdMuted();
    }

    @Override
    public void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter,
                                    @NonNull ExpandableAdEvent event) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        // The event object is passed on as received; nothing about it is kept here.
        listener.onExpandableAdEvent(event);
    }

    @Override
    public void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        // A failed load maps to onAdFailed. A start failure, below, maps to onAdError.
        listener.onAdFailed(error);
    }

    @Override
    public void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdError(error);
    }
}
