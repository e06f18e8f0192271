/*
 * Gives image transformations equality based only on cacheKey. Two instances with the same key are
 * equal and hash alike, even when they are different subclasses.
 */
package app.transform

import android.graphics.Bitmap
import coil3.size.Size

abstract class BaseTransformation {

    abstract fun cacheKey(): String

    abstract suspend fun transform(input: Bitmap, size: Size): Bitmap

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is BaseTransformation) && this.cacheKey() == other.cacheKey()
    }

    override fun hashCode(): Int = this.cacheKey().hashCode()

    override fun toString(): String = "${this::class.simpleName}(cacheKey=${this.cacheKey()})"
}
