/*
 * Converts a camera Image into a Bitmap by handing its three plane buffers and strides to a
 * YUV420BitmapConverter. The converter is kept and reused until a frame arrives with a different
 * size.
 */
package com.pririnor.payapp.feature.lens.ui

import android.graphics.Bitmap
import android.media.Image
import com.navercorp.mobilevision.imageproc.yuv.YUV420BitmapConverter

internal class ImageToBitmapConverter {
    private var converter: YUV420BitmapConverter? = null

    fun toBitmap(image: Image): Bitmap {
        // The image must have at least three planes, read as Y, U and V in that order. Only the U
        // plane's pixel stride is passed, and it also serves for the V plane.
        val converter = obtainConverter(image.width, image.height)
        val yBuffer = image.planes[0].buffer
        val rowStride = image.planes[0].rowStride
        val uBuffer = image.planes[1].buffer
        val uvRowStride = image.planes[1].rowStride
        val vBuffer = image.planes[2].buffer
        val vRowStride = image.planes[2].rowStride
        val uvPixelStride = image.planes[1].pixelStride
        return converter.fromYUV420(
            yBuffer, rowStride,
            uBuffer, uvRowStride,
            vBuffer, vRowStride,
            uvPixelStride
        )
    }

    private fun obtainConverter(width: Int, height: Int): YUV420BitmapConverter {
        // A 1280x720 frame followed by another 1280x720 frame reuses the converter. A 640x480
        // frame after that builds a new one and replaces it.
        if (converter == null || converter!!.width != width || converter!!.height != height) {
            converter = YUV420BitmapConverter(width, height)
        }
        return converter!!
    }
}
