/*
 * Do-nothing end callback, the default onEnd for LottieAnimationView.addAnimatorListener.
 */
package com.pririnor.payapp.common.extension

import android.animation.Animator

internal object DefaultAnimatorEndCallback : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        /* DO NOTHING */
    }
}
