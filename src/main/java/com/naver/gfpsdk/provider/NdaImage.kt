/*
 * Image for NDA assets that always hands BaseImage a scale factor of 2.0. The required size
 * defaults to the natural width and height, and the second constructor copies the drawable, uri
 * and natural size of another image while giving it a new required size.
 */
package com.naver.gfpsdk.provider

import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.gfpsdk.BaseImage

class NdaImage : BaseImage {
    @JvmOverloads
    constructor(
        drawable: Drawable,
        uri: Uri,
        width: Int,
        height: Int,
        requiredWidth: Int = width,
        requiredHeight: Int = height,
    ) : super(drawable, uri, IMAGE_SCALE_FACTOR, width, height, requiredWidth, requiredHeight)

    constructor(image: BaseImage, requiredWidth: Int, requiredHeight: Int) :
            this(image.drawable, image.uri, image.width, image.height, requiredWidth, requiredHeight)

    companion object {
        const val IMAGE_SCALE_FACTOR = 2.0
    }
}
