package rotation

import android.graphics.Bitmap
import android.graphics.Matrix
import coil3.size.Size
import coil3.transform.Transformation

/**
 * Turns the loaded image by [degrees] (clockwise), e.g. a landscape card image into portrait.
 */
class RotationTransformation(private val degrees: Float) : Transformation() {

    override val cacheKey: String = "${RotationTransformation::class.java.name}-$degrees"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(input, 0, 0, input.width, input.height, matrix, true)
    }
}
