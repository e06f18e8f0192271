/*
 * Callbacks for an adapter whose result can be either a native ad or a banner view. There are two
 * onAdLoaded overloads, one per kind of result.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;

public interface CombinedAdapterListener {

    void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError adError);

    void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError adError);

    /**
     * Used when the result is a native ad, passed as its normal native API.
     */
    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi);

    /**
     * Used when the result is a banner; the container view is required, but the size may be null.
     */
    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View bannerAdViewContainer,
            @Nullable GfpBannerAdSize gfpBannerAdSize
    );

    void onAdClicked(@NonNull GfpCombinedAdAdapter adapter);

    void onAdImpression(@NonNull GfpCombinedAdAdapter adapter);

}
