/*
 * Callbacks for a native adapter. The load callback delivers the assets object; the others report
 * errors, impressions, muting and clicks, each with the adapter that raised the event.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/**
 * Interface for native ad events.
 */
public interface NativeAdapterListener {
    void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi assets);

    void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error);

    void onAdImpression(@NonNull GfpNativeAdAdapter adapter);

    void onAdMuted(@NonNull GfpNativeAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeAdAdapter adapter);
}
