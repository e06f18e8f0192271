/*
 * Keeps a Lottie animation in step with a Lifecycle that attachLifecycle registers it on, pausing
 * a running animation on pause and resuming it on resume. pausedWhilePlaying records that playback
 * is owed, either because the lifecycle paused it mid-run or because tryPlay ran before the
 * lifecycle was resumed. When the view is not yet shown, a short polling job held in pendingJob
 * retries playback, and stopAndReset and onDestroy cancel that job.
 */
package com.pririnor.payapp.common.support

import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LifecycleBoundLottieAnimationView(
    private val lottieAnimationView: LottieAnimationView
) : DefaultLifecycleObserver {

    private var pausedWhilePlaying = false
    private var lifecycle: Lifecycle? = null
    private var pendingJob: Job? = null

    /**
     * Must be called before tryPlay can succeed, since isResumed reads this lifecycle and reports
     * false while it is null.
     */
    fun attachLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    fun isPlayingOrPending(): Boolean {
        return lottieAnimationView.isAnimating || pausedWhilePlaying
    }

    fun isVisible(): Boolean {
        return lottieAnimationView.isVisible
    }

    fun setVisible(visible: Boolean) {
        lottieAnimationView.isVisible = visible
        if (visible) {
            tryPlay()
        } else {
            stopAndReset()
        }
    }

    fun stopAndReset() {
        pausedWhilePlaying = false
        cancelPendingJob()
        lottieAnimationView.cancelAnimation()
        // Rewinds to the first frame so the next play starts from the beginning.
        lottieAnimationView.frame = 0
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!lottieAnimationView.isAnimating) {
            return
        }
        pausedWhilePlaying = true
        lottieAnimationView.pauseAnimation()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!pausedWhilePlaying) {
            return
        }
        pausedWhilePlaying = false
        lottieAnimationView.resumeAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lottieAnimationView.cancelAnimation()
        cancelPendingJob()
    }

    fun tryPlay(): Boolean {
        if (!isResumed()) {
            // Marks playback as owed so that onResume starts it once the lifecycle reaches
            // RESUMED.
            pausedWhilePlaying = true
            return false
        }
        if (lottieAnimationView.isAnimating) {
            return false
        }
        // isShown also requires every ancestor to be visible, so a visible view inside a hidden
        // parent still takes the polling route.
        if (!lottieAnimationView.isShown) {
            postPlayingCheck()
            return false
        }
        lottieAnimationView.playAnimation()
        return true
    }

    private fun postPlayingCheck() {
        MainThreadPoster.post(::reservePlayingPendingJob)
    }

    /** 뷰가 화면에 보일 때까지 100ms 간격으로 최대 5회 확인한 뒤 재생한다. */
    private fun reservePlayingPendingJob() {
        // Only one polling job runs at a time, and calls made while it is active do nothing.
        if (pendingJob?.isActive == true) {
            return
        }
        // Without a view tree lifecycle owner, no job is started and playback is not retried.
        lottieAnimationView.findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
            pendingJob = scope.launch {
                // Checks at 100, 200 and so on up to 500 ms. If the view never shows, the job ends
                // without playing.
                repeatWithDelay(times = 5, interval = 100L) {
                    if (lottieAnimationView.isShown) {
                        // If the lifecycle paused in the meantime, playback is left to onResume.
                        if (!pausedWhilePlaying) {
                            lottieAnimationView.playAnimation()
                        }
                        return@launch
                    }
                }
            }
        }
    }

    private suspend inline fun repeatWithDelay(times: Int, interval: Long, action: (Int) -> Unit) {
        repeat(times) {
            delay(interval)
            action(it)
        }
    }

    private fun cancelPendingJob() {
        pendingJob?.cancel()
        pendingJob = null
    }

    private fun isResumed(): Boolean {
        return lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
    }
}
