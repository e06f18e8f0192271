/*
 * Wraps this Lottie view and registers the wrapper on the given lifecycle, so callers get it
 * already observing.
 */
package com.pririnor.payapp.core.wear.support

import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView

internal fun LottieAnimationView.bindToLifecycle(lifecycle: Lifecycle): WearLifecycleBoundLottieAnimationView =
    WearLifecycleBoundLottieAnimationView(lottieAnimationView = this).apply {
        observeLifecycle(lifecycle = lifecycle)
    }
