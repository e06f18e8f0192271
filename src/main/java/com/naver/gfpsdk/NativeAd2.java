package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.services.adcall.RenderType;
import com.naver.gfpsdk.mediation.NativeAssetProvider;
import com.naver.gfpsdk.mediation.NativeNormalApi;

/**
 * Base class for native ads.
 */
public abstract class NativeAd2 implements GfpAd, NativeAssetProvider {

    /**
     * Destroy the ad and resources associated with it.
     */
    public abstract void destroy();

    /**
     * The callback used when an native ad for mediation is ready to use.
     */
    public interface NativeAdCallback {

        /**
         * Called when a native ad has loaded.
         *
         * @param nativeAd Loaded native ad
         */
        void onLoaded(NativeAd2 nativeAd);
    }

    /**
     * Returns the VideoAdInfo for the ad.
     *
     * @return {@link VideoAdInfo} object
     */
    @NonNull
    public abstract VideoAdInfo getMediaData();

    /**
     * Returns the render type of the ad.
     *
     * @return the render type of the ad.
     */
    public abstract RenderType getRenderType();


    /**
     * Returns whether the ad is invalidated.
     *
     * @return {@code true} if the ad is invalidated or no native api is set, otherwise {@code false}
     */
    public abstract boolean isAdInvalidated();

    /**
     * NativeAdImpl reports false until a native API is set.
     */
    public abstract boolean isCustomAdChoicesEnabled();

    /**
     * Null when no ad choices data is available, including before NativeAdImpl has a native API.
     */
    @Nullable
    public abstract AdMuteOption getAdChoicesData();

    /**
     * NativeAdImpl ignores this call until a native API is set.
     */
    public abstract void muteAd(AdMuteReason reason);

    /**
     * NativeAdImpl forwards the view to its native API and ignores it when none is set.
     */
    public abstract void registerFriendlyObstructionView(final View view);


    /**
     * Returns nativeApi if exist.
     *
     * @return {@link NativeNormalApi} or null.
     */
    public abstract NativeNormalApi getNativeNormalApi();

}
