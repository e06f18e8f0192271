package com.naver.gfpsdk.mediation;

import annotation.Nullable2;

import com.naver.gfpsdk.ImageAsset;

/**
 * Minimal asset set. getImage may return null when the ad has no image.
 */
public interface NativeSimpleAssetProvider {
    @Nullable2
    ImageAsset getImage();
}
