/*
 * Base asset interface for native simple ads, exposing only an image that may be null.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.ImageAsset;

public interface NativeSimpleAssetProvider {
    @Nullable
    ImageAsset getImage();
}
