/*
 * Configures a UnifiedAdApi through a fluent builder and then drives loads on it. Each builder
 * setter writes straight into the single UnifiedAdApi created in the builder's constructor and
 * returns self(), so subclasses keep their own type through chained calls. build() hands that api
 * to AdCallManager. AdLoader forwards load, reload and cancel to the api, passing along whichever
 * DedupeCallback is set at the time of the call.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.annotation.FloatRange;

public class AdLoader {
    public final UnifiedAdApi api;
    public DedupeManager.DedupeCallback listener;

    /**
     * T is the concrete subclass, so each setter can return it through self() without a cast.
     */
    public abstract static class AdLoaderBuilder<T extends AdLoaderBuilder<T>> {
        public final UnifiedAdApi api;

        public abstract T self();

        public AdLoaderBuilder(@NonNull Context context, @NonNull AdParam adParam) {
            this.api = new UnifiedAdApi(context, adParam);
        }

        public T setAdListener(@NonNull ExpandableAdListener expandableAdListener) {
            this.api.setAdListener(expandableAdListener);
            return self();
        }

        public T setBannerListener(@NonNull BannerAd.BannerAdListener bannerAdListener) {
            // Uses default banner options; call setBannerParams to supply custom ones.
            return setBannerParams(new BannerAdOptions.Builder().build(), bannerAdListener);
        }

        public T setBannerParams(@NonNull BannerAdOptions bannerAdOptions, @NonNull BannerAd.BannerAdListener bannerAdListener) {
            this.api.enableBannerAds(bannerAdOptions, bannerAdListener);
            return self();
        }

        public T setNativeListener(@NonNull NativeAd2.NativeAdCallback nativeAdCallback) {
            return setNativeParams(new NativeRenderOptions.Builder().build(), nativeAdCallback);
        }

        public T setNativeParams(@NonNull NativeRenderOptions nativeRenderOptions, @NonNull NativeAd2.NativeAdCallback nativeAdCallback) {
            this.api.enableNativeAds(nativeRenderOptions, nativeAdCallback);
            return self();
        }

        public T setNativeSimpleListener(@NonNull NativeSimpleAdModel.Callback nativeAdReadyListener) {
            return setNativeSimpleParams(new NativeSimpleAdOptions.Builder().build(), nativeAdReadyListener);
        }

        public T setNativeSimpleParams(@NonNull NativeSimpleAdOptions nativeSimpleAdOptions, @NonNull NativeSimpleAdModel.Callback nativeAdReadyListener) {
            this.api.enableNativeSimpleAds(nativeSimpleAdOptions, nativeAdReadyListener);
            return self();
        }

        public T setTimeoutMillis(@FloatRange(from = 0L) long j) {
            this.api.setTimeoutMillis(j);
            return self();
        }

        public T setAdCallOptions(@NonNull InterestListener interestListener) {
            this.api.setAdCallParam(interestListener);
            return self();
        }

        public AdCallManager build() {
            return new AdCallManager(this.api);
        }
    }

    public AdLoader(@NonNull UnifiedAdApi unifiedAdApi) {
        this.api = unifiedAdApi;
    }

    /**
     * Reloads with the api's last AdParam. The callback is read at this moment and stored by the
     * api, so call setListener beforehand; setting it later does not reach a load already started.
     */
    public void reload() {
        this.api.reload(this.listener);
    }

    public void loadAd(@NonNull AdParam adParam) {
        this.api.load(adParam, this.listener);
    }

    /**
     * Resets the api's current mediator; a later loadAd or reload starts a fresh one.
     */
    public void cancel() {
        this.api.cancel();
    }

    public AdParam getAdParam() {
        return this.api.getAdParam();
    }

    public void setListener(@NonNull DedupeManager.DedupeCallback dedupeCallback) {
        this.listener = dedupeCallback;
    }
}
