/*
 * Wraps a Lottie view so that its animation follows a visibility flag and the host lifecycle.
 * Showing the view starts playback and hiding it cancels playback. Pause and resume events suspend
 * and then continue only an animation that was running.
 */
package com.pririnor.payapp.core.wear.support

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView

internal class WearLifecycleBoundLottieAnimationView(private val lottieAnimationView: LottieAnimationView) :
    LifecycleObserver {

    // Set when the animation was paused by the lifecycle, so it is resumed on ON_RESUME
    private var wasPlayingOnPause: Boolean = false

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    /**
     * Setting true shows the view and plays the animation unless it is already animating. Setting
     * false hides the view and cancels any running animation.
     */
    var isVisible: Boolean
        get() = lottieAnimationView.isVisible
        set(value) {
            lottieAnimationView.isVisible = value

            if (value) {
                playAnimation()
            } else {
                stopAnimation()
            }
        }

    private fun playAnimation() {
        if (lottieAnimationView.isAnimating) {
            return
        }

        lottieAnimationView.playAnimation()
    }

    private fun stopAnimation() {
        if (lottieAnimationView.isAnimating.not()) {
            return
        }

        lottieAnimationView.cancelAnimation()
    }

    @Suppress("Unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lottieAnimationView.cancelAnimation()
    }

    @Suppress("Unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Only a running animation is marked, so ON_RESUME never starts one that was hidden or
        // never played.
        if (lottieAnimationView.isAnimating.not()) {
            return
        }

        wasPlayingOnPause = true
        lottieAnimationView.pauseAnimation()
    }

    @Suppress("Unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The flag is cleared before resuming, so a later pause and resume with nothing playing
        // does not restart the animation.
        if (wasPlayingOnPause) {
            wasPlayingOnPause = false
            lottieAnimationView.resumeAnimation()
        }
    }
}
