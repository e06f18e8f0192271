package com.pririnor.welritec.common.support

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

/**
 * Lifecycle 상태에 맞춰 [LottieAnimationView]의 재생을 관리합니다.
 *
 * ## 동작 (Behavior)
 * - `resumePending`은 Resumed 전에 재생을 요청했거나, 재생 중에 `onPause`가 발생한 상태를 추적합니다.
 *   이 경우 다음 `onResume`에서 애니메이션을 다시 재생합니다.
 * - `onDestroy`에서는 애니메이션을 정지하고 대기 중인 Job을 취소합니다.
 *
 * ## 사용 가이드 (Usage)
 * - 생성 후 `bindLifecycle`로 Lifecycle에 observer로 등록합니다.
 * - 재생은 `playIfResumed()`, 화면 노출/숨김은 `setAnimationVisible`로 관리합니다.
 */
class LifecycleBoundLottieAnimationView(
    private val lottieAnimationView: LottieAnimationView
) : DefaultLifecycleObserver {
    private var resumePending = false
    private var lifecycle: Lifecycle? = null
    private var pendingJob: Job? = null

    /**
     * Lifecycle observer 등록
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // onResume acts only when resumePending was set; otherwise nothing restarts.
        if (!resumePending) return
        resumePending = false
        lottieAnimationView.resumeAnimation()
    }

    override fun onPause(owner: LifecycleOwner) {
        // resumePending is set only when the animation is playing here.
        if (!lottieAnimationView.isAnimating) return
        resumePending = true
        lottieAnimationView.pauseAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lottieAnimationView.cancelAnimation()
        cancelPendingJob()
    }

    /**
     * 애니메이션 가시 상태 변경
     */
    fun setAnimationVisible(visible: Boolean) {
        // Visibility changes first so isShown already reflects it when playIfResumed checks.
        lottieAnimationView.setVisibility(if (visible) View.VISIBLE else View.GONE)
        if (visible) {
            playIfResumed()
        } else {
            resetAnimation()
        }
    }

    /**
     * Resumed 전에는 예약만, Resumed 이후에는 현재 가시일 때만 실행
     *
     * @return 즉시 재생을 시작했으면 `true`
     */
    fun playIfResumed(): Boolean {
        // Before RESUMED, or before bindLifecycle (lifecycle null), the request is only recorded
        // for the next onResume.
        if (!isResumed()) {
            resumePending = true
            return false
        }

        if (!lottieAnimationView.isAnimating) {
            if (lottieAnimationView.isShown) {
                lottieAnimationView.playAnimation()  // View가 보일 때만 애니메이션 시작
                return true
            } else {
                reservePlayingPendingJob()  // View가 안 보이면 isShown이 true 되길 기다림
            }
        }
        // Also false when the animation is already playing, or while waiting for the view to be shown.
        return false
    }

    fun resetAnimation() {
        // Clearing this keeps a later onResume from acting on a request made before hiding.
        resumePending = false
        cancelPendingJob()
        lottieAnimationView.cancelAnimation()      // 재생 중 정지
        lottieAnimationView.setFrame(0)  // 프레임 초기화
    }

    private fun reservePlayingPendingJob() {
        post {
            if (pendingJob?.isActive == true) return@post

            val owner = lottieAnimationView.findViewTreeLifecycleOwner() ?: return@post
            val scope = owner.lifecycleScope
            pendingJob = scope.launch {
                // 100ms 간격으로 최대 5회 isShown을 확인하고, 보이면 재생 후 종료
                repeatWithDelay(5, 100L) {
                    if (lottieAnimationView.isShown) {
                        if (!resumePending) {
                            lottieAnimationView.playAnimation()
                        }
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Runs [action] on the animation view's message queue, after its pending layout.
     */
    fun post(action: () -> Unit) {
        lottieAnimationView.post(action)
    }

    private fun cancelPendingJob() {
        pendingJob?.cancel()
        pendingJob = null
    }

    /**
     * Lifecycle이 Resumed 이상인지 확인
     */
    private fun isResumed(): Boolean = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

    /**
     * True also while a play waits only in resumePending.
     */
    fun isAnimatingOrPending(): Boolean = lottieAnimationView.isAnimating || resumePending

    fun isVisible(): Boolean = lottieAnimationView.visibility == View.VISIBLE

    /**
     * The delay precedes each action, so with 5 and 100L it runs at about 100, 200, up to 500 ms.
     */
    private suspend inline fun repeatWithDelay(times: Int, interval: Long, action: (Int) -> Unit) {
        repeat(times) { i ->
            delay(interval)
            action(i)
        }
    }
}
