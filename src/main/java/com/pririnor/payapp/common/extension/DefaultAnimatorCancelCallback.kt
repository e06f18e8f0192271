/*
 * Do-nothing cancel callback, the default onCancel for LottieAnimationView.addAnimatorListener.
 */
package com.pririnor.payapp.common.extension

import android.animation.Animator

internal object DefaultAnimatorCancelCallback : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        /* DO NOTHING */
    }
}
