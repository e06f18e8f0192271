package com.pelvenia.ai.common

import ai.pelvenia.vision.image.PelveniaVisionImage
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View

/**
 * Where to crop an image: a fixed rect in image pixels, or the area of a mask view over a parent
 * view that shows the image center-cropped (the rect then depends on the image size).
 */
class VisionImageCropMetadata private constructor(
    private val rect: Rect?,
    private val parent: View?,
    private val mask: View?,
    val extraSize: Int
) {
    fun rectFor(bitmap: Bitmap): Rect =
        rect ?: PelveniaVisionImage(bitmap).rect(parent!!, mask!!, extraSize)

    companion object {
        fun from(rect: Rect) = VisionImageCropMetadata(Rect(rect), null, null, 0)

        @JvmOverloads
        fun from(parent: View, mask: View, extraSize: Int = 0) = VisionImageCropMetadata(null, parent, mask, extraSize)
    }
}
