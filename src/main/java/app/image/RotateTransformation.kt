/*
 * A Coil transformation that returns the bitmap rotated by a fixed angle; the cache key includes
 * the angle, so each angle is cached separately.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Matrix
import coil3.size.Size
import coil3.transform.Transformation

class RotateTransformation(private val degree: Float): Transformation() {
    override val cacheKey: String
        get() = "RotateTransformation(degree=$degree)"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Zero degrees returns the input as is, skipping a new bitmap.
        if (degree == 0F) return input
        val w = input.width
        val h = input.height
        val matrix = Matrix().apply {
            postRotate(degree)
        }
        return Bitmap.createBitmap(input, 0, 0, w, h, matrix, true)
    }

}
