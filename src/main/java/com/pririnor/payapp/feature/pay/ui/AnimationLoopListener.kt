/*
 * Acts only on each repeat of the animation it listens to; the start, end and cancel callbacks do
 * nothing.
 */
package com.pririnor.payapp.feature.pay.ui

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class AnimationLoopListener(
    private val view: LottieAnimationView,
    private val handler: PaymentUiHandler
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        view.o()
        // Tells the handler on every repeat that the animation is looping.
        handler.applyAnimationState(isLooping = true)
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
