/*
 * Adapts three lambdas to Animation.AnimationListener, passing each start, end and repeat event,
 * with its Animation, to the matching function.
 */
package com.pririnor.payapp.common.extension

import android.view.animation.Animation

internal open class AnimationCallbackListener(
    private val onStart: (Animation) -> Unit,
    private val onEnd: (Animation) -> Unit,
    private val onRepeat: (Animation) -> Unit,
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) = onRepeat(animation)

    override fun onAnimationEnd(animation: Animation) = onEnd(animation)

    override fun onAnimationStart(animation: Animation) = onStart(animation)
}
