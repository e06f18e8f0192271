/*
 * Binds the lifecycle-aware target to an ImageView, reading and writing the view's drawable. Two
 * targets are equal exactly when they wrap the same view.
 */
package coil.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(
    override val view: ImageView
) : LifecycleImageTarget<ImageView>() {

    override val drawable get() = view.drawable

    override fun setDrawable(value: Drawable?) = view.setImageDrawable(value)

    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageViewTarget && view == other.view
    }

    override fun hashCode() = view.hashCode()

    override fun toString() = "ImageViewTarget(view=$view)"
}
