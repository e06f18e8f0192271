/*
 * Binds the lifecycle-aware drawable target to an ImageView, reading and writing that view's
 * drawable directly.
 */
package image

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * A [ImageTarget] that wraps an [ImageView].
 */
open class ImageViewTarget(
    override val view: ImageView
) : ViewDrawableTarget<ImageView>(){

    override fun setDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    override fun getDrawable() = view.drawable

    /**
     * Equality and hash follow the wrapped view, so two targets on the same ImageView count as
     * one, for example as map keys.
     */
    override fun hashCode() = view.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        return other is ImageViewTarget && view == other.view
    }
}
