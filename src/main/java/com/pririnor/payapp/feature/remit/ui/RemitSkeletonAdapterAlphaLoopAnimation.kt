/*
 * Builds a new looping fade for skeleton placeholders on each invoke.
 */
package com.pririnor.payapp.feature.remit.ui

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

private object RemitSkeletonAdapterAlphaLoopAnimation : () -> AlphaAnimation {
    override fun invoke(): AlphaAnimation {
        val animator = AlphaAnimation(1.0f, 0.5f)

        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        // With REVERSE and INFINITE repeats, alpha goes from 1.0 to 0.5 over 500 ms, then back,
        // with no end.
        animator.repeatMode = Animation.REVERSE
        animator.repeatCount = Animation.INFINITE

        return animator
    }
}
