/*
 * Read-only access to a native ad's assets, on top of the image from NativeSimpleAssetProvider.
 * Every getter may return null when the asset is absent. Each text asset has a plain-string form
 * and a form that returns a NativeTextStyle. Extra images and texts are looked up by asset name.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.BackgroundColorProvider;
import com.naver.gfpsdk.ImageAsset;
import com.naver.gfpsdk.NativeTextStyle;

public interface NativeAssetProvider extends NativeSimpleAssetProvider {

    @Nullable
    String getTitle();

    @Nullable
    NativeTextStyle getTitleWithOption();

    @Nullable
    String getBody();

    @Nullable
    NativeTextStyle getBodyWithOption();

    @Nullable
    String getAdvertiserName();

    @Nullable
    NativeTextStyle getAdvertiserNameWithOption();

    @Nullable
    String getSocialContext();

    @Nullable
    NativeTextStyle getSocialContextWithOption();

    @Nullable
    String getNotice();

    @Nullable
    NativeTextStyle getNoticeWithOption();

    @Nullable
    String getCallToAction();

    @Nullable
    NativeTextStyle getCallToActionWithOption();

    @Nullable
    BackgroundColorProvider getAdStyleOption();

    @Nullable
    ImageAsset getIcon();

    /**
     * Extra assets are looked up by name; null means the ad has no asset of that name.
     */
    @Nullable
    ImageAsset getExtraImage(@NonNull String assetName);

    @Nullable
    String getExtraText(@NonNull String assetName);

    @Nullable
    NativeTextStyle getExtraTextWithOption(@NonNull String assetName);
}
