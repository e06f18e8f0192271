/*
 * Defers work on a view until it has a nonzero measured size, and also provides keyboard and
 * throttled-click helpers. The deferred work is either a plain block run directly or a suspend
 * block launched in a lifecycle scope. When the view is not yet measured, a one-shot global layout
 * listener waits for a pass in which both dimensions are positive. It then removes itself and runs
 * the work, and passes with a zero dimension are ignored. The two launch variants differ only in
 * which scope they use and which lifecycle state they wait for.
 */
package com.pririnor.welritec.core.extension

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import logging.Logger
import com.pririnor.welritec.core.support.ThrottledClickListener

inline fun View.runWhenMeasured(crossinline f: View.() -> Unit) {
    when (measuredWidth > 0 && measuredHeight > 0) {
        true -> f()

        else -> {
            viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    when (measuredWidth > 0 && measuredHeight > 0) {
                        true -> {
                            // The listener is removed before f runs, so later layouts that f
                            // triggers do not call it again.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            f()
                        }

                        else -> {
                            // no operation
                        }
                    }
                }
            })
        }
    }
}

fun View.launchAfterMeasured(
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    block: suspend () -> Unit
) {
    when (measuredWidth > 0 && measuredHeight > 0) {
        true -> {
            // launchWhenCreated suspends the block until the given scope's lifecycle is at least
            // CREATED.
            lifecycleCoroutineScope.launchWhenCreated {
                // Detachment is only logged, and the block still runs.
                if (!isAttachedToWindow) {
                    Logger.log("launchAfterMeasured() has been triggered on detached view.")
                }
                block()
            }
        }

        else -> {
            viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    when (measuredWidth > 0 && measuredHeight > 0) {
                        true -> {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            lifecycleCoroutineScope.launchWhenCreated {
                                if (!isAttachedToWindow) {
                                    Logger.log("launchAfterMeasured() has been triggered on detached view.")
                                }
                                block()
                            }
                        }

                        else -> {
                            // no operation
                        }
                    }
                }
            })
        }
    }
}

/**
 * Finds the lifecycle owner from the view tree at launch time and waits for RESUMED; if no owner
 * is found, the block is never run.
 */
fun View.launchAfterMeasured(block: suspend () -> Unit) {
    when (measuredWidth > 0 && measuredHeight > 0) {
        true -> {
            findViewTreeLifecycleOwner()?.lifecycleScope?.launchWhenResumed {
                if (!isAttachedToWindow) {
                    Logger.log("launchAfterMeasured() has been triggered on detached view.")
                }
                block()
            }
        }

        else -> {
            viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    when (measuredWidth > 0 && measuredHeight > 0) {
                        true -> {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // The owner is resolved at this point, not when the listener was
                            // added.
                            findViewTreeLifecycleOwner()?.lifecycleScope?.launchWhenResumed {
                                if (!isAttachedToWindow) {
                                    Logger.log("launchAfterMeasured() has been triggered on detached view.")
                                }
                                block()
                            }
                        }

                        else -> {
                            // no operation
                        }
                    }
                }
            })
        }
    }
}

fun View.focusAndShowKeyboard() {
    // Focus is requested first because the keyboard targets the focused view; SHOW_IMPLICIT marks
    // the request as one the user did not ask for, so the system may decline it.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setThrottledClickListener(listener: ((View) -> Unit)?) {
    // A null listener clears the click listener; otherwise the listener is wrapped in
    // ThrottledClickListener without an explicit interval.
    setOnClickListener(listener?.let { ThrottledClickListener(it) })
}

fun View.setThrottledClickListener(listener: ((View) -> Unit)?, interval: Long) {
    // Same as above, but the interval is passed through to ThrottledClickListener.
    setOnClickListener(listener?.let { ThrottledClickListener(it, interval) })
}
