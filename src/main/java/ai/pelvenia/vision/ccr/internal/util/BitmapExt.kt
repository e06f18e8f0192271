/*
 * Scales a bitmap so its longer side equals a target size while keeping its aspect ratio, and
 * encodes a bitmap into a byte array.
 */
package ai.pelvenia.vision.ccr.internal.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

internal fun Bitmap.resizeFit(destSize: Int): Bitmap {
    val (destWidth, destHeight) = if (width > height)
        // Example: 4000x3000 with destSize 1000 gives 1000x750; the float result is truncated
        // toward zero.
        destSize to ((height * destSize).toFloat() / width).toInt()
    else
        ((width * destSize).toFloat() / height).toInt() to destSize

    // The same instance comes back when no scaling is needed.
    if (destWidth == width && destHeight == height) return this
    return Bitmap.createScaledBitmap(this, destWidth, destHeight, true)
}

internal fun Bitmap.toCompress(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): ByteArray {
    val outputStream = ByteArrayOutputStream()
    compress(format, quality, outputStream)
    return outputStream.toByteArray()
}
