/*
 * Do-nothing repeat callback, the default onRepeat for LottieAnimationView.addAnimatorListener.
 */
package com.pririnor.payapp.common.extension

import android.animation.Animator

internal object DefaultAnimatorRepeatCallback : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        /* DO NOTHING */
    }
}
