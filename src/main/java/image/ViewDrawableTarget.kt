/*
 * Keeps a View's drawable and its animation in step with a lifecycle. Success results,
 * placeholders and errors all go through updateDrawable. onStart and onStop flip isStarted, so an
 * Animatable drawable plays only while the owner is started. Subclasses only provide getDrawable
 * and setDrawable.
 */
package image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import imagetarget.DrawableTarget

/**
 * A [ImageTarget] that updates the drawable on a [View].
 */
abstract class ViewDrawableTarget<T> : ImageTarget<T>, DrawableTarget, DefaultLifecycleObserver where T : View {

    /**
     * Starts false, so a drawable set before the first onStart stays stopped until onStart
     * arrives.
     */
    private var isStarted = false

    abstract fun setDrawable(drawable: Drawable?)

    abstract override fun getDrawable(): Drawable?

    override fun onSuccess(result: Drawable) = updateDrawable(result)

    override fun onPlaceholder(placeholder: Drawable?) = updateDrawable(placeholder)

    override fun onError(error: Drawable?) = updateDrawable(error)

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    /**
     * Drawables that are not Animatable are left alone.
     */
    fun updateAnimation() {
        (getDrawable() as? Animatable)?.let { animatable ->
            if (isStarted) {
                animatable.start()
            } else {
                animatable.stop()
            }
        }
    }

    fun updateDrawable(drawable: Drawable?) {
        (getDrawable() as? Animatable)?.stop()
        // The outgoing drawable was stopped just above so its animation does not keep running; the
        // new one then starts only if isStarted is true.
        setDrawable(drawable)
        updateAnimation()
    }
}
