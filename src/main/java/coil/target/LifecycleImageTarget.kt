/*
 * Shows placeholder, success and error images in a view, and runs any animated drawable only while
 * the observed lifecycle is started. setImage converts the Image with the view's resources, stops
 * the old Animatable, sets the new drawable, then calls updateAnimation. updateAnimation starts or
 * stops the drawable from isStarted. onStart and onStop flip that flag and run the same check.
 */
package coil.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil3.asDrawable
import coil3.Image

abstract class LifecycleImageTarget<T : View>: ViewTarget<T>,
    image.transition.ImageTarget,
    DefaultLifecycleObserver {

    abstract override val drawable: Drawable?

    abstract fun setDrawable(drawable: Drawable?)

    override fun onPlaceholder(placeholder: Image?) = setImage(placeholder)

    override fun onSuccess(result: Image) = setImage(result)

    override fun onError(error: Image?) = setImage(error)

    private fun setImage(image: Image?) {
        val drawable = image?.let { it.asDrawable(view.resources) }
        (this.drawable as? Animatable)?.stop()
        setDrawable(drawable)
        updateAnimation()
    }

    /**
     * False until onStart is called, so a drawable set before the lifecycle starts is left
     * stopped.
     */
    private var isStarted = false

    override fun onStart(owner: LifecycleOwner) {
        this.isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        this.isStarted = false
        updateAnimation()
    }

    private fun updateAnimation() {
        val animatable = drawable as? Animatable ?: return
        when {
            isStarted -> animatable.start()
            else -> animatable.stop()
        }
    }
}
