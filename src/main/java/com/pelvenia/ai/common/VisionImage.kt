package com.pelvenia.ai.common

import ai.pelvenia.vision.image.PelveniaVisionImage
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream

/**
 * An image for the card detector: an upright bitmap, and after withCropMetadata the cropped part
 * of it together with the extra margin kept around the crop.
 */
class VisionImage private constructor(val bitmap: Bitmap, val bitmapExtraSize: Int) {

    fun withCropMetadata(cropMetadata: VisionImageCropMetadata): VisionImage {
        val rect = cropMetadata.rectFor(bitmap)
        return VisionImage(PelveniaVisionImage(bitmap).crop(rect), cropMetadata.extraSize)
    }

    companion object {
        fun fromBitmap(bitmap: Bitmap) = VisionImage(bitmap, 0)

        /** Decodes a YUV frame (NV21/YUY2) and turns it upright by the metadata's rotation. */
        fun fromByteArray(bytes: ByteArray, metadata: VisionImageMetadata): VisionImage {
            val out = ByteArrayOutputStream()
            YuvImage(bytes, metadata.format, metadata.width, metadata.height, null)
                .compressToJpeg(Rect(0, 0, metadata.width, metadata.height), 100, out)
            val frame = out.toByteArray().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            val degrees = (metadata.rotation % 4) * 90f
            val upright = if (degrees == 0f) frame else
                Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, Matrix().apply { postRotate(degrees) }, true)
            return VisionImage(upright, 0)
        }
    }
}
