/*
 * Runs a block against a view's tree lifecycle owner, or against that owner's coroutine scope,
 * once the view is attached. If the view is already attached, the block runs at once. Otherwise it
 * runs from a one-shot attach listener. If no owner is found at that moment, the block is skipped
 * and never retried.
 */
package app.ui.lifecycle

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

fun View.withLifecycleOwner(action: LifecycleOwner.() -> Unit) {
    // The owner is found by walking up the view's parents, which a detached view may not have yet.
    if (isAttachedToWindow) {
        findViewTreeLifecycleOwner()?.action()
    } else {
        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removed before running, so a later re-attach does not run the action a
                    // second time.
                    removeOnAttachStateChangeListener(this)
                    this@withLifecycleOwner.findViewTreeLifecycleOwner()?.action()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            },
        )
    }
}

/**
 * Same flow as withLifecycleOwner, but the block receives the owner's lifecycleScope.
 */
fun View.withLifecycleScope(action: LifecycleCoroutineScope.() -> Unit) {
    if (isAttachedToWindow) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.action()
    } else {
        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    this@withLifecycleScope.findViewTreeLifecycleOwner()?.lifecycleScope?.action()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            },
        )
    }
}
