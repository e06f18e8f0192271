/*
 * Ties a Lottie animation's playback to both its visibility and the host lifecycle. observe must
 * be called for the pause, resume and destroy callbacks to run. setAnimationVisible shows the view
 * and plays, or hides it and cancels.
 */
package app.idcard.support

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView

class LifecycleBoundLottieView(
        private val lottieView: LottieAnimationView,
) : DefaultLifecycleObserver {

    /**
     * Set only when onPause pauses a running animation. This keeps onResume from restarting
     * animations that were stopped on purpose or never ran.
     */
    private var pausedByLifecycle = false

    /** 지정된 lifecycle에 등록. */
    fun observe(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    /** 애니메이션이 현재 보이는 상태인지 여부. */
    fun isVisible(): Boolean = lottieView.visibility == View.VISIBLE

    /** 애니메이션 재생 시도. */
    fun playAnimation() {
        // Skipped while already running, so a running animation is not started again.
        if (lottieView.isAnimating) return
        lottieView.playAnimation()
    }

    /** 애니메이션 표시 여부 변경. */
    fun setAnimationVisible(value: Boolean) {
        lottieView.visibility = if (value) View.VISIBLE else View.GONE
        if (value) {
            playAnimation()
        } else {
            stopAnimation()
        }
    }

    /** 애니메이션 중단. */
    fun stopAnimation() {
        if (!lottieView.isAnimating) return
        lottieView.cancelAnimation()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!pausedByLifecycle) return
        pausedByLifecycle = false
        lottieView.resumeAnimation()
    }

    override fun onPause(owner: LifecycleOwner) {
        // An idle animation leaves the flag false, so the next onResume does nothing.
        if (!lottieView.isAnimating) return
        pausedByLifecycle = true
        lottieView.pauseAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels unconditionally, so the animation cannot keep running past the owner's end.
        lottieView.cancelAnimation()
    }
}
