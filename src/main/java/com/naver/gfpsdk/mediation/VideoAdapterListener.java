package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/**
 * Interface for in-stream video ad events.
 */
public interface VideoAdapterListener {

    void onAdLoaded(@NonNull GfpVideoAdAdapter adapter);

    void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error);

    void onAdStarted(@NonNull GfpVideoAdAdapter adapter);

    /**
     * Reports a failure while starting or playing an ad that has loaded.
     */
    void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error);

    void onAdClicked(@NonNull GfpVideoAdAdapter adapter);

    void onAdPaused(@NonNull GfpVideoAdAdapter adapter);

    void onAdResumed(@NonNull GfpVideoAdAdapter adapter);

    void onAdSkipped(@NonNull GfpVideoAdAdapter adapter);

    void onAdCompleted(@NonNull GfpVideoAdAdapter adapter);
}
