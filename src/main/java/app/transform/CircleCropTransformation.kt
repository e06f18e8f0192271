/*
 * Crops a bitmap to a circle whose diameter is the input's shorter side. The requested size is
 * ignored.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.createBitmap
import kotlin.math.min
import coil3.size.Size

class CircleCropTransformation : BaseTransformation() {

    private val key = CircleCropTransformation::class.qualifiedName.toString()

    override fun cacheKey(): String = key

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val minSize = min(input.width, input.height)
        val output = createBitmap(minSize, minSize, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = createShaderPaint(input, minSize, minSize)

        // A 300x200 input yields a 200x200 bitmap with a radius-100 circle at its centre, and the
        // shader drops 50 px from each side.
        canvas.drawCircle(minSize / 2f, minSize / 2f, minSize / 2f, paint)

        return output
    }
}
