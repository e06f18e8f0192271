package com.naver.gfpsdk.mediation;

import annotation.Nullable2;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.BackgroundColorProvider;
import com.naver.gfpsdk.ImageAsset;
import com.naver.gfpsdk.NativeTextStyle;

/**
 * Full native asset set on top of the image from NativeSimpleAssetProvider. Every getter may
 * return null when the ad lacks that asset.
 */
public interface NativeAssetProvider extends NativeSimpleAssetProvider {

    @Nullable2
    String getTitle();

    @Nullable2
    NativeTextStyle getTitleWithOption();

    @Nullable2
    String getBody();

    @Nullable2
    NativeTextStyle getBodyWithOption();

    @Nullable2
    String getAdvertiserName();

    @Nullable2
    NativeTextStyle getAdvertiserNameWithOption();

    @Nullable2
    String getSocialContext();

    @Nullable2
    NativeTextStyle getSocialContextWithOption();

    @Nullable2
    String getNotice();

    @Nullable2
    NativeTextStyle getNoticeWithOption();

    @Nullable2
    String getCallToAction();

    @Nullable2
    NativeTextStyle getCallToActionWithOption();

    @Nullable2
    BackgroundColorProvider getAdStyleOption();

    @Nullable2
    ImageAsset getIcon();

    /**
     * Extra assets are looked up by name, and the result may be null for any name.
     */
    @Nullable2
    ImageAsset getExtraImage(@NonNull String assetName);

    @Nullable2
    String getExtraText(@NonNull String assetName);

    @Nullable2
    NativeTextStyle getExtraTextWithOption(@NonNull String assetName);
}
