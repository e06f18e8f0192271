/*
 * Extension helpers that hold back work on a View until it has a non-zero measured size, or until
 * it is attached and its window insets can be read, plus helpers for click listeners and enabled
 * state. The measure helpers add a one-shot global layout listener that removes itself at the
 * first layout pass where width and height are both above zero. The "Now" and "Ensure" variants
 * skip the listener when the view is already measured. The launch variants start the block as a
 * coroutine, either in a scope passed in or in the scope of the view tree's lifecycle owner, and
 * log a warning if the view is not laid out when the coroutine starts. The inset helpers read
 * rootWindowInsets at once when attached, otherwise on the first attach.
 */
package com.pririnor.payapp.common.extension

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.support.DebouncedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

// Runs [f] as a coroutine of [scope] once the view has a non-zero size.
fun View.runWhenMeasured(scope: CoroutineScope, f: suspend View.() -> Unit) = runWhenMeasured { scope.launch { f() } }

// Runs [f] once, after the next layout pass that gives the view a non-zero size.
fun View.runWhenMeasured(f: View.() -> Unit) {
    // Layout passes that leave either dimension at zero keep the listener registered. It is
    // removed before f runs, so f is called at most once from this listener even if f triggers
    // another layout.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

/**
 * Passes the top inset in pixels to block exactly once: synchronously when already attached,
 * otherwise at the first attach. The listener removes itself there, so later re-attachments do not
 * call block again.
 */
fun View.whenTopInsetKnown(block: (Int) -> Unit) {
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            view.removeOnAttachStateChangeListener(this)
            val insets = view.rootWindowInsets
            // The fallback applies only when displayCutout is null. A cutout whose safeInsetTop is
            // 0, for example one on a side edge, yields 0 rather than the system window top inset.
            val top = insets.displayCutout?.safeInsetTop ?: insets.systemWindowInsetTop
            block(top)
        }
        override fun onViewDetachedFromWindow(view: View) {}
    }

    // In the attached case block runs inside this call, before it returns, and no listener is
    // added.
    if (isAttachedToWindow) {
        val insets = rootWindowInsets
        val top = insets.displayCutout?.safeInsetTop ?: insets.systemWindowInsetTop
        block(top)
    } else {
        addOnAttachStateChangeListener(listener)
    }
}

/**
 * Same flow as whenTopInsetKnown, but block receives (top, bottom). The bottom value is always
 * systemWindowInsetBottom, with no cutout lookup.
 */
fun View.whenInsetsKnown(block: (Int, Int) -> Unit) {
    if (isAttachedToWindow) {
        val insets = rootWindowInsets
        val topInset = insets.displayCutout?.safeInsetTop ?: insets.systemWindowInsetTop
        val bottomInset = insets.systemWindowInsetBottom
        block(topInset, bottomInset)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                val insets = view.rootWindowInsets
                val topInset = insets.displayCutout?.safeInsetTop ?: insets.systemWindowInsetTop
                val bottomInset = insets.systemWindowInsetBottom
                block(topInset, bottomInset)
            }
            override fun onViewDetachedFromWindow(view: View) {}
        })
    }
}

/**
 * Only systemWindowInsetBottom is read, so a display cutout never changes the value passed to
 * block.
 */
fun View.whenBottomInsetKnown(block: (Int) -> Unit) {
    if (isAttachedToWindow) {
        val bottomInset = rootWindowInsets.systemWindowInsetBottom
        block(bottomInset)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                val bottomInset = view.rootWindowInsets.systemWindowInsetBottom
                block(bottomInset)
            }
            override fun onViewDetachedFromWindow(view: View) {}
        })
    }
}

// Runs [f] right away if the view already has a size, otherwise after it has been measured.
inline fun View.runWhenMeasuredNow(crossinline f: View.() -> Unit) {
    // The parameter f is crossinline because it is also called from inside the anonymous listener
    // object. A view measured as 200x0 is not treated as measured and waits for a later layout.
    if (measuredWidth > 0 && measuredHeight > 0) {
        f()
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
    }
}

/**
 * The coroutine is launched only after the first layout with a non-zero size, even if the view is
 * already measured. It runs in the given scope, so if that scope is cancelled the block does not
 * run.
 */
fun View.launchAfterMeasured(lifecycleCoroutineScope: LifecycleCoroutineScope, block: suspend () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                lifecycleCoroutineScope.launch {
                    // The warning is the only effect of the view not being laid out; block still
                    // runs afterwards.
                    if (!this@launchAfterMeasured.isLaidOut) {
                        Logger.warn("launchAfterMeasured() has been triggered on detached view.")
                    }
                    block()
                }
            }
        }
    })
}

/**
 * When the view already has a size, the block is launched at once with no wait for a layout pass.
 * Otherwise this behaves like launchAfterMeasured.
 */
fun View.launchEnsureMeasured(lifecycleCoroutineScope: LifecycleCoroutineScope, block: suspend () -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        lifecycleCoroutineScope.launch {
            if (!this@launchEnsureMeasured.isLaidOut) {
                Logger.warn("launchEnsureMeasured() has been triggered on detached view.")
            }
            block()
        }
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    lifecycleCoroutineScope.launch {
                        if (!this@launchEnsureMeasured.isLaidOut) {
                            Logger.warn("launchEnsureMeasured() has been triggered on detached view.")
                        }
                        block()
                    }
                }
            }
        })
    }
}

/**
 * The lifecycle owner is looked up at layout time, not at call time. If none is found, the
 * listener is still removed and block never runs.
 */
fun View.launchAfterMeasured(block: suspend () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val lifecycleOwner = this@launchAfterMeasured.findViewTreeLifecycleOwner()
                val lifecycleScope = lifecycleOwner?.lifecycleScope
                lifecycleScope?.launch {
                    if (!this@launchAfterMeasured.isLaidOut) {
                        Logger.warn("launchAfterMeasured() has been triggered on detached view.")
                    }
                    block()
                }
            }
        }
    })
}

/**
 * On the measured path the owner is looked up during this call. On the other path it is looked up
 * at the first sized layout. In both cases a missing owner means block is skipped.
 */
fun View.launchEnsureMeasured(block: suspend () -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        val lifecycleOwner = findViewTreeLifecycleOwner()
        val lifecycleScope = lifecycleOwner?.lifecycleScope
        lifecycleScope?.launch {
            if (!this@launchEnsureMeasured.isLaidOut) {
                Logger.warn("launchEnsureMeasured() has been triggered on detached view.")
            }
            block()
        }
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val lifecycleOwner = this@launchEnsureMeasured.findViewTreeLifecycleOwner()
                    val lifecycleScope = lifecycleOwner?.lifecycleScope
                    lifecycleScope?.launch {
                        if (!this@launchEnsureMeasured.isLaidOut) {
                            Logger.warn("launchEnsureMeasured() has been triggered on detached view.")
                        }
                        block()
                    }
                }
            }
        })
    }
}

/**
 * A non-null listener is wrapped in a DebouncedClickListener with its default interval. Passing
 * null hands null to setOnClickListener, which removes the current listener.
 */
fun View.setClickListener(listener: ((View) -> Unit)?) {
    setOnClickListener(listener?.let { DebouncedClickListener(it) })
}

/**
 * Same as setClickListener, but interval is forwarded to DebouncedClickListener in whatever unit
 * that class uses.
 */
fun View.setThrottledClickListener(listener: ((View) -> Unit)?, interval: Long) {
    setOnClickListener(listener?.let { DebouncedClickListener(it, interval) })
}

/**
 * The getter reads only isEnabled and ignores alpha. The setter always overwrites alpha, so a view
 * at alpha 0.5 that is disabled and then enabled ends at 0.2 and then 1.
 */
var View.isEnabledWithAlpha: Boolean
    get() = isEnabled
    set(value) {
        if (value) {
            this.isEnabled = true
            this.alpha = 1f
        } else {
            this.isEnabled = false
            this.alpha = 0.2f
        }
    }
