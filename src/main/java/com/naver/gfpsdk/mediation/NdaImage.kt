/*
 * Image info holding a drawable and URI with a fixed scale factor of 2.0, where the required size
 * defaults to the intrinsic width and height.
 */
package com.naver.gfpsdk.mediation

import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.gfpsdk.DrawableImageInfo

class NdaImage @JvmOverloads constructor(
        drawable: Drawable?,
        uri: Uri,
        width: Int,
        height: Int,
        requiredWidth: Int = width,
        requiredHeight: Int = height
) : DrawableImageInfo(
    drawable, uri, IMAGE_SCALE_FACTOR, width, height, requiredWidth, requiredHeight
) {

    /**
     * Copies an existing image while replacing only its required width and height.
     */
    constructor(
            image: DrawableImageInfo,
            requiredWidth: Int,
            requiredHeight: Int
    ) : this(
        image.drawable,
        image.uri,
        image.width,
        image.height,
        requiredWidth,
        requiredHeight
    )

    companion object {
        const val IMAGE_SCALE_FACTOR = 2.0
    }
}
