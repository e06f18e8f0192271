package transformation

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation

/**
 * Transformation for the decoded signature image of a card; the image is shown as decoded.
 */
class SignatureTransformation : Transformation() {
    override val cacheKey: String = SignatureTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = input
}
