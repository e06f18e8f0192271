/*
 * Reacts only to Lottie animation repeats: each repeat calls o on the view, then asks the handler
 * to apply a false animation state; start, cancel and end do nothing.
 */
package com.pririnor.payapp.feature.pay.ui

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class LottieRepeatListener(
    private val view: LottieAnimationView,
    private val handler: PaymentUiHandler
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {
        view.o()
        handler.applyAnimationState(false)
    }
}
