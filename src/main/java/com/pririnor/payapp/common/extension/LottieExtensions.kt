/*
 * Wraps this Lottie view in a LifecycleBoundLottieAnimationView, calls attachLifecycle with the
 * given lifecycle, and returns the wrapper.
 */
package com.pririnor.payapp.common.extension

import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView

fun LottieAnimationView.bindToLifecycle(lifecycle: Lifecycle): LifecycleBoundLottieAnimationView {
    return LifecycleBoundLottieAnimationView(this).apply {
        attachLifecycle(lifecycle)
    }
}
