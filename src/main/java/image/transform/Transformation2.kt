/*
 * Turns a bitmap into another one at a target size, keyed for caching.
 */
package image.transform

import android.graphics.Bitmap
import coil.size.Size

interface Transformation2 {
    fun getCacheKey(): String
    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
