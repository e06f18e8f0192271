/*
 * Do-nothing end callback, the default onEnd for setAnimationListener in this package.
 */
package com.pririnor.payapp.common.extension

import android.view.animation.Animation

internal object DefaultAnimationEndCallback : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        /* DO NOTHING */
    }
}
