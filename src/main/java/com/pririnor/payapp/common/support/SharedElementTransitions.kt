/*
 * Builds shared-element transitions that animate bounds and image transforms together with a
 * custom interpolator, and installs them on a window with a longer enter than return.
 */
package com.pririnor.payapp.common.support

import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.Transition
import android.transition.TransitionSet
import android.view.Window
import app.interpolation.TransitionInterpolator

object SharedElementTransitions {

    fun createTransition(duration: Long): Transition {
        // Setting the duration on the set applies it to both child transitions.
        return TransitionSet()
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
            .addTransition(ChangeBounds())
            .addTransition(ChangeImageTransform())
            .setDuration(duration)
            .setInterpolator(TransitionInterpolator())
    }

    fun applySharedElementTransitions(window: Window) {
        val enter = createTransition(300)
        // Return runs in 150 ms, half the 300 ms enter duration.
        val returnTransition = createTransition(150)
        window.sharedElementEnterTransition = enter
        window.sharedElementReturnTransition = returnTransition
    }
}
