/*
 * Lets a caller work out the pixel opacity of a canvas.
 */
package image.transform

import android.graphics.Canvas
import app.payment.experimental.UnstableApi
import coil.transform.PixelOpacity

@UnstableApi
internal interface OpacityResolver {
    fun resolveOpacity(canvas: Canvas): PixelOpacity
}
