/*
 * Do-nothing repeat callback, the default onRepeat for setAnimationListener in this package.
 */
package com.pririnor.payapp.common.extension

import android.view.animation.Animation

internal object DefaultAnimationRepeatCallback : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        /* DO NOTHING */
    }
}
