/*
 * Callbacks through which a banner adapter reports load and start errors, size changes, a loaded
 * view, clicks, mute, impressions and metadata. Each callback passes the reporting adapter first.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;

import java.util.Map;

public interface BannerAdapterListener {

    void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError adError);

    void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError adError);

    /**
     * The new size has no null annotation, unlike the size in onAdLoaded.
     */
    void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, GfpBannerAdSize gfpBannerAdSize);

    /**
     * The view is required, but the size may be null.
     */
    void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View adView, @Nullable GfpBannerAdSize gfpBannerAdSize);

    void onAdClicked(@NonNull GfpBannerAdAdapter adapter);

    void onAdMuted(@NonNull GfpBannerAdAdapter adapter);

    void onAdImpression(@NonNull GfpBannerAdAdapter adapter);

    void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> metaMap);

}
