package imageoption

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Image option for a card signature: the drawn strokes are cut out of the blank canvas around
 * them, so a small icon shows the signature itself. A canvas with no stroke is kept as it is.
 */
class SignatureImageOption : Transformation {

    override val cacheKey: String = "SignatureImageOption"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        var left = input.width
        var top = input.height
        var right = -1
        var bottom = -1
        for (y in 0 until input.height) {
            for (x in 0 until input.width) {
                if (input.getPixel(x, y) ushr 24 != 0) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        if (right < left || bottom < top) return input
        return Bitmap.createBitmap(input, left, top, right - left + 1, bottom - top + 1)
    }
}
