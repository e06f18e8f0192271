/*
 * Ties a Lottie view's playback to a lifecycle, and bindLifecycle must run first because tryPlay
 * treats a missing lifecycle as not resumed. The pendingResume flag records that playback was
 * requested or interrupted while the lifecycle was not resumed. onResume clears that flag and
 * resumes the animation, while onPause sets it when it pauses a running animation. When the view
 * is not yet shown, playback is deferred to a coroutine in the view tree owner's lifecycleScope
 * that polls visibility. stopAndReset and onDestroy cancel both the animation and that polling
 * job.
 */
package com.pririnor.welritec.core.support

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WelriTecPaymentsLifecycleBoundLottieAnimationView(private val lottieView: LottieAnimationView) :
    DefaultLifecycleObserver {
    private var lifecycle: Lifecycle? = null
    /**
     * While set, it waits for onResume to continue playback and also stops the polling job from
     * starting playback.
     */
    private var pendingResume = false
    private var playingJob: Job? = null
    private fun cancelPlayingJob() {
        playingJob?.cancel()
        playingJob = null
    }

    private fun isLifecycleResumed(): Boolean = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

    private suspend inline fun repeatWithDelay(times: Int, interval: Long, action: (Int) -> Unit) {
        repeat(times) {
            delay(interval)
            action(it)
        }
    }

    // Polls up to 5 times, 100 ms apart, until the view is shown, then starts playback.
    private fun reservePlayingPendingJob() {
        runDelayed {
            // If a previous polling job is still active, this call returns, so a second job is never
            // stacked on it.
            playingJob?.takeIf { it.isActive }?.let { return@runDelayed }
            // If the view has no lifecycle owner in its tree, no polling job is started.
            lottieView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                lifecycleOwner.lifecycleScope.let { scope ->
                    playingJob =
                        scope.launch {
                            // Waits 100 ms before each check, so the view is checked for about 500
                            // ms in total, and nothing plays if it is never shown.
                            repeatWithDelay(times = 5, interval = 100L) {
                                if (lottieView.isShown) {
                                    if (!pendingResume) {
                                        lottieView.playAnimation()
                                    }
                                    return@launch
                                }
                            }
                        }
                }
            }
        }
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    val isPlayingOrPending: Boolean get() = lottieView.isAnimating || pendingResume

    val isVisible: Boolean get() = lottieView.visibility == View.VISIBLE

    fun tryPlay(): Boolean {
        // Before resume, only the flag is set, and onResume later calls resumeAnimation rather
        // than playAnimation.
        if (!isLifecycleResumed()) {
            pendingResume = true
            return false
        }

        if (lottieView.isAnimating) return false

        if (!lottieView.isShown) {
            reservePlayingPendingJob()
            return false
        }

        lottieView.playAnimation()
        return true
    }

    fun setVisibleAndPlay(shouldShow: Boolean) {
        lottieView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            tryPlay()
        } else {
            stopAndReset()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!pendingResume) return

        pendingResume = false
        lottieView.resumeAnimation()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!lottieView.isAnimating) return

        pendingResume = true
        lottieView.pauseAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lottieView.cancelAnimation()
        cancelPlayingJob()
    }

    fun stopAndReset() {
        pendingResume = false
        cancelPlayingJob()
        lottieView.cancelAnimation()
        // Rewinds to the first frame so the next play starts from the beginning.
        lottieView.setFrame(0)
    }
}
