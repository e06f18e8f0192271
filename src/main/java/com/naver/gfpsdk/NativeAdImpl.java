/*
 * Native ad handed to the app that forwards asset and action calls to a NativeNormalApi once
 * setNativeApi supplies one; lifecycle and response info go to the unified mediator. Before the
 * api is set, the asset getters return null and the media data is an empty object. isAdInvalidated
 * reports true in that state, and mute and obstruction registration do nothing.
 */
package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.GfpMediaDataImpl;
import com.naver.gfpsdk.internal.services.adcall.RenderType;
import com.naver.gfpsdk.mediation.NativeNormalApi;

public class NativeAdImpl extends NativeAd2 {

    public final AdParam adParam;
    public final UnifiedAdMediator mediator;

    @androidx.annotation.VisibleForTesting
    public NativeNormalApi nativeApi;

    public NativeAdImpl(@NonNull AdParam adParam, @NonNull UnifiedAdMediator mediator) {
        this.adParam = adParam;
        this.mediator = mediator;
    }

    @Override
    public void destroy() {
        // Destroying resets the shared mediator; the api field itself is left as it is.
        mediator.reset();
    }

    @Nullable
    @Override
    public AdMuteOption getAdChoicesData() {
        if (nativeApi != null) {
            return nativeApi.getAdChoicesData();
        } else {
            return null;
        }
    }

    @Override
    public NativeNormalApi getNativeNormalApi() {
        return nativeApi;
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        // Reports the mediator's session id.
        return mediator.getSessionId();
    }

    @Nullable
    @Override
    public BackgroundColorProvider getAdStyleOption() {
        return nativeApi == null ? null : nativeApi.getAdStyleOption();
    }

    @Override
    public String getAdvertiserName() {
        return nativeApi != null ? nativeApi.getAdvertiserName() : null;
    }

    @Nullable
    @Override
    public NativeTextStyle getAdvertiserNameWithOption() {
        return nativeApi == null ? null : nativeApi.getAdvertiserNameWithOption();
    }

    @Override
    public String getBody() {
        return nativeApi != null ? nativeApi.getBody() : null;
    }

    @Nullable
    @Override
    public NativeTextStyle getBodyWithOption() {
        return nativeApi == null ? null : nativeApi.getBodyWithOption();
    }

    @Override
    public String getCallToAction() {
        return nativeApi != null ? nativeApi.getCallToAction() : null;
    }

    @Nullable
    @Override
    public NativeTextStyle getCallToActionWithOption() {
        return nativeApi == null ? null : nativeApi.getCallToActionWithOption();
    }

    @Nullable
    @Override
    public ImageAsset getExtraImage(@NonNull String key) {
        // Without an api, every extra lookup returns null whatever the key.
        return nativeApi == null ? null : nativeApi.getExtraImage(key);
    }

    @Nullable
    @Override
    public String getExtraText(@NonNull String key) {
        return nativeApi == null ? null : nativeApi.getExtraText(key);
    }

    @Nullable
    @Override
    public NativeTextStyle getExtraTextWithOption(@NonNull String key) {
        return nativeApi == null ? null : nativeApi.getExtraTextWithOption(key);
    }

    @Override
    public ImageAsset getIcon() {
        return nativeApi != null ? nativeApi.getIcon() : null;
    }

    @Override
    public ImageAsset getImage() {
        return nativeApi != null ? nativeApi.getImage() : null;
    }

    @Override
    public String getNotice() {
        return nativeApi == null ? null : nativeApi.getNotice();
    }

    @Nullable
    @Override
    public NativeTextStyle getNoticeWithOption() {
        return nativeApi == null ? null : nativeApi.getNoticeWithOption();
    }

    @Override
    public ResponseInfo getResponseInfo() {
        // Response info comes from the mediator, so it is available even without an api.
        return mediator.collectListeners();
    }

    @Override
    public String getSocialContext() {
        return nativeApi != null ? nativeApi.getSocialContext() : null;
    }

    @Nullable
    @Override
    public NativeTextStyle getSocialContextWithOption() {
        return nativeApi == null ? null : nativeApi.getSocialContextWithOption();
    }

    @Override
    public String getTitle() {
        return nativeApi != null ? nativeApi.getTitle() : null;
    }

    @Nullable
    @Override
    public NativeTextStyle getTitleWithOption() {
        return nativeApi == null ? null : nativeApi.getTitleWithOption();
    }


    @NonNull
    @Override
    public VideoAdInfo getMediaData() {
        // A fresh empty media object, not null, keeps the NonNull contract when no api is set.
        return nativeApi != null ? nativeApi.getMediaData() : new GfpMediaDataImpl();
    }

    @Override
    public RenderType getRenderType() {
        // Null without an api, unlike the media data fallback.
        return nativeApi != null ? nativeApi.getRenderType() : null;
    }

    @Override
    public boolean isAdInvalidated() {
        // A missing api counts as invalidated, so this method never reports an unloaded ad as
        // valid.
        return nativeApi == null || nativeApi.isAdInvalidated();
    }

    @Override
    public boolean isCustomAdChoicesEnabled() {
        // Defaults to false without an api.
        return nativeApi != null && nativeApi.isCustomAdChoicesEnabled();
    }

    @Override
    public void muteAd(AdMuteReason reason) {
        if (nativeApi != null) {
            // Ignored before an api is set; no error is reported.
            nativeApi.muteAd(reason);
        }
    }

    @Override
    public void registerFriendlyObstructionView(View view) {
        if (nativeApi != null) {
            nativeApi.registerFriendlyObstructionView(view);
        }
    }


    /**
     * Calling this again replaces the earlier api, and all later getters read from the new one.
     */
    public void setNativeApi(@NonNull NativeNormalApi nativeApi) {
        this.nativeApi = nativeApi;
    }



}
