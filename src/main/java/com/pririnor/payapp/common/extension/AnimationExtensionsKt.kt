/*
 * Sets a lambda-based listener on a view Animation, using a do-nothing default object for any
 * callback the caller leaves out.
 */
package com.pririnor.payapp.common.extension

import android.view.animation.Animation

fun Animation.setAnimationListener(
    onStart: (Animation) -> Unit = DefaultAnimationStartCallback,
    onEnd: (Animation) -> Unit = DefaultAnimationEndCallback,
    onRepeat: (Animation) -> Unit = DefaultAnimationRepeatCallback,
) {
    setAnimationListener(AnimationCallbackListener(onStart, onEnd, onRepeat))
}
