/*
 * Squaring does not depend on the target size, so a single constant cache key covers every result.
 */
package extra

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.min

/**
 * Crops the image to the largest centred square.
 */
class SquarizeTransformation : Transformation() {
    override val cacheKey: String
        get() = "SquarizeTransformation"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val side = min(input.width, input.height)
        if (input.width == input.height) return input
        // For a 300×200 bitmap, side is 200 and the crop starts at x 50, y 0; a square input comes
        // back unchanged.
        return Bitmap.createBitmap(input, (input.width - side) / 2, (input.height - side) / 2, side, side)
    }
}
