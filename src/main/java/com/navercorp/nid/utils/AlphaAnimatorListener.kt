/*
 * Pins an ObjectAnimator to the view's current alpha. When the animation starts, its start and end
 * values both become view.alpha, so the run leaves the view's opacity as it was.
 */
package com.navercorp.nid.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

internal class AlphaAnimatorListener(
        private val animator: ObjectAnimator,
        private val view: View
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationCancel(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationStart(animation: Animator) {
        animator.setFloatValues(view.alpha, view.alpha)
    }

}
