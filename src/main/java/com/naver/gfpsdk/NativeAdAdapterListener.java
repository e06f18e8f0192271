/*
 * Connects one native adapter to a NativeAdImpl and an event listener. attachListener runs the
 * superclass step and then requests the ad, with this object as the callback. On load, the
 * adapter's api is stored in nativeAd before the listener is told, so the model handed out is
 * already backed by it. Every callback forwards to the listener only when one is attached, and
 * otherwise drops the event.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.mediation.NativeAdMutableParam;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.NativeAdapterListener;
import com.naver.gfpsdk.mediation.NativeNormalApi;

import shadow.AdEvents;

public final class NativeAdAdapterListener extends AdAdapterHolder<GfpNativeAdAdapter> implements NativeAdapterListener {

    @NonNull
    public final NativeAdMutableParam mutableParam;

    @NonNull
    public final NativeAdImpl nativeAd;

    public NativeAdAdapterListener(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeAdMutableParam mutableParam, @NonNull NativeAdImpl nativeAd) {
        super(adapter);
        this.mutableParam = mutableParam;
        this.nativeAd = nativeAd;
    }

    @Override
    public void attachListener(@NonNull AdEventListener2 listener) {
        super.attachListener(listener);
        // The request starts only after the superclass step has run, so state it records is in
        // place before any callback.
        adapter.requestAd(mutableParam, this);
    }

    @Override
    public void onAdAvailable(@NonNull AdEvents.AdEvent2 event) {
        // The field is read once into a local, so the null check and the call see the same
        // reference.
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onRendered(event);
    }

    @Override
    public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdClicked();
    }

    @Override
    public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdImpression();
    }

    @Override
    public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter,
                           @NonNull NativeNormalApi api) {
        // The api is stored even when no listener is attached, so nativeAd is backed whether or
        // not anyone is told.
        nativeAd.setNativeApi(api);

        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdLoaded(nativeAd);
    }

    @Override
    public void onAdMuted(@NonNull GfpNativeAdAdapter adapter) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdMuted();
    }

    @Override
    public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        // A failed load is forwarded as onAdFailed, while a failure at start becomes onAdError
        // below.
        listener.onAdFailed(error);
    }

    @Override
    public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        AdEventListener2 listener = this.listener;
        if (listener == null) return;

        listener.onAdError(error);
    }
}
