/*
 * Runs when a payment animation finishes: depending on the success flag given at construction, it
 * shows the finish view or the error view, then hides the processing view.
 */
package com.pririnor.payapp.feature.pay.ui

import android.animation.Animator
import android.view.View

class AnimationEndListener(
    private val success: Boolean,
    private val handler: PaymentUiHandler
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (success) {
            handler.binding.finishView.setFinishViewAlpha(isShow = true)
        } else {
            handler.binding.errorView.setErrorViewAlpha(isVisible = true)
        }
        // This runs for both outcomes, so the processing view always ends up GONE.
        handler.binding.processingView.visibility = View.GONE
        handler.binding.processingView.setProcessingViewAlpha(isVisible = true)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
