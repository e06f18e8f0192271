/*
 * Contract that turns an image request and its decoded bitmap into an ImageAsset.
 */
package com.naver.gfpsdk.internal.mediation

import android.graphics.Bitmap
import com.naver.gfpsdk.ImageAsset
import image2.ImageRequest

internal interface ImageFactory {
    fun create(imageRequest: ImageRequest, bitmap: Bitmap): ImageAsset
}
