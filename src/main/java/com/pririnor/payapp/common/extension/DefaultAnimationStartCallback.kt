/*
 * Do-nothing start callback, the default onStart for setAnimationListener in this package.
 */
package com.pririnor.payapp.common.extension

import android.view.animation.Animation

internal object DefaultAnimationStartCallback : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        /* DO NOTHING */
    }
}
