/*
 * Wraps a combined adapter that can answer a request with either a banner view or a native ad, and
 * turns its callbacks into calls on the attached AdEventListener2. Attaching a listener is what
 * starts the request. A banner result is placed into adContainer and reported as that container; a
 * native result is handed to nativeAdView and reported as that view. Each listener call is guarded
 * by a null check.
 */
package com.naver.gfpsdk;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.mediation.UnifiedAdMutableParam;
import com.naver.gfpsdk.mediation.CombinedAdapterListener;
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter;
import com.naver.gfpsdk.mediation.NativeNormalApi;

import app.device.ViewLayoutUtils;

import shadow.AdEvents;

public class CombinedAdDelegate extends AdAdapterHolder<GfpCombinedAdAdapter>
        implements CombinedAdapterListener {

    @NonNull
    public final UnifiedAdMutableParam adParam;

    @NonNull
    public final BannerAdViewBase adContainer;

    @NonNull
    public final NativeAdImpl nativeAdView;

    public CombinedAdDelegate(@NonNull GfpCombinedAdAdapter adapter,
                              @NonNull UnifiedAdMutableParam adParam,
                              @NonNull BannerAdViewBase adContainer,
                              @NonNull NativeAdImpl nativeAdView
    ) {
        super(adapter);
        this.adParam = adParam;
        this.adContainer = adContainer;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void destroyAdapter() {
        // Also clears the container, so the banner view added by onAdLoaded does not remain in it.
        super.destroyAdapter();
        adContainer.removeAllViews();
    }

    @Override
    public void onAdAvailable(@NonNull AdEvents.AdEvent2 adEvent) {
        if (listener != null) {
            listener.onRendered(adEvent);
        }
    }

    @Override
    public void attachListener(@NonNull AdEventListener2 adEventListener) {
        super.attachListener(adEventListener);
        // Requests only after super.attachListener has run, so the listener is attached before any
        // result can be reported.
        adapter.requestAd(adParam, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View bannerView, @Nullable GfpBannerAdSize adSize) {
        // An Android view can have only one parent, so the banner view is detached from any
        // previous parent before it is added here.
        ViewLayoutUtils.removeFromParent(bannerView);
        adContainer.setGravity(Gravity.CENTER);
        adContainer.addView(bannerView);
        if (listener != null) {
            listener.onAdLoaded(adContainer);
        }
    }

    @Override
    public void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
        // Load errors go to onAdFailed, while start errors below go to onAdError, which keeps the
        // two failure kinds apart for the listener.
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi) {
        nativeAdView.setNativeApi(nativeNormalApi);
        if (listener != null) {
            listener.onAdLoaded(nativeAdView);
        }
    }
}
