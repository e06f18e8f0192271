/*
 * Adds show, hide and animated scale helpers for Views; scaleIn and scaleOut share one lazily
 * created ease-in-out interpolator and change visibility in the same call that starts the
 * animation.
 */
package com.pririnor.welritec.auth.keypad.extention

import android.view.View

private val easeCubicInOut by lazy { EaseCubicInOutInterpolator() }

internal fun View.show() {
    visibility = View.VISIBLE
}

internal fun View.hide() {
    visibility = View.GONE
}

internal fun View.scaleIn(from: Float = 0f, to: Float = 1f, duration: Long = 100) {
    // If the view is already visible, the animation is not restarted, so repeated calls do
    // nothing.
    if (this.visibility == View.VISIBLE) return
    scaleX = from
    scaleY = from
    animate()
        .scaleX(to)
        .scaleY(to)
        .setDuration(duration)
        .setInterpolator(easeCubicInOut)
        .start()
    show()
}

internal fun View.scaleOut(from: Float = 1f, to: Float = 0f, duration: Long = 100) {
    if (visibility == View.VISIBLE) {
        scaleX = from
        scaleY = from
        animate()
            .scaleX(to)
            .scaleY(to)
            .setDuration(duration)
            .setInterpolator(easeCubicInOut)
            .start()
        hide()
    }
}
