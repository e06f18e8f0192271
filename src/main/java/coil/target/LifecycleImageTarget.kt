package coil.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil3.c0_2
import coil3.o_2

abstract class LifecycleImageTarget<T : View>: ViewTarget<T>,
    image.transition.ImageTarget,
    DefaultLifecycleObserver {

    abstract override val drawable: Drawable?

    abstract fun setDrawable(drawable: Drawable?)

    override fun onPlaceholder(placeholder: o_2?) = setImage(placeholder)

    override fun onSuccess(result: o_2) = setImage(result)

    override fun onError(error: o_2?) = setImage(error)

    /**
     * The current drawable is stopped before it is replaced, so an image that is no longer shown
     * never keeps animating.
     */
    private fun setImage(image: o_2?) {
        val drawable = image?.let { c0_2.b(it, view.resources) }
        (this.drawable as? Animatable)?.stop()
        setDrawable(drawable)
        // The new drawable starts only if the owner has already started.
        updateAnimation()
    }

    /**
     * Stays false until onStart, so animations stay stopped before the lifecycle starts.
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
