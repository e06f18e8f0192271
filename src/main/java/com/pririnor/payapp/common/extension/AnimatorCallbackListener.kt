/*
 * Adapts four lambdas to Animator.AnimatorListener, passing each event's Animator to its own
 * function.
 */
package com.pririnor.payapp.common.extension

import android.animation.Animator

/**
 * The constructor takes repeat, end, cancel, start in that order, so positional callers must
 * follow it exactly.
 */
internal open class AnimatorCallbackListener(
    private val onRepeat: (Animator) -> Unit,
    private val onEnd: (Animator) -> Unit,
    private val onCancel: (Animator) -> Unit,
    private val onStart: (Animator) -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) = onRepeat(animator)

    override fun onAnimationEnd(animator: Animator) = onEnd(animator)

    override fun onAnimationCancel(animator: Animator) = onCancel(animator)

    override fun onAnimationStart(animator: Animator) = onStart(animator)
}
