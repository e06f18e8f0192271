package transform

import android.graphics.Bitmap

/**
 * Changes a loaded image before it is handed out; the key tells transformed images apart in the
 * cache.
 */
interface ImageTransformation {
    fun getKey(): String

    fun transform(bitmap: Bitmap): Bitmap
}
