/*
 * Plays an entrance effect for the binding's root and animationView within a lifecycle.
 * showAnimation attaches a fresh FadeAnimationListener to animationView and plays that view's
 * animation. When that animation starts, the listener fades the root in and grows animationView,
 * and when it ends, the listener runs the optional callback once. currentAnimation holds the one
 * active listener, which each new start and the owner's destroy cancel and detach.
 */
package ui.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.PathInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import databinding.VaccineLayoutBinding

internal class FadeAnimationController(lifecycleOwner: LifecycleOwner, private val binding: VaccineLayoutBinding) :
    DefaultLifecycleObserver {
    private var currentAnimation: FadeAnimationListener? = null

    init {
        // Registering here means onDestroy runs when the owner is destroyed, without the caller
        // wiring it up.
        lifecycleOwner.lifecycle.addObserver(this)

        // 초기상태 세팅
        binding.root.alpha = 0f
        // Both views start hidden so nothing shows before the AnimatorSet brings alpha and scale
        // up to 1.
        binding.animationView.apply {
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    fun cancelAnimation() {
        currentAnimation?.run {
            cancelAnimator()
            // Detaching the listener keeps a later start or end of animationView's animation from
            // rerunning the set or the old callback.
            binding.animationView.removeAnimatorListener(this)
            currentAnimation = null
        }
    }

    fun startAnimation(onEndCallback: (() -> Unit)? = null) {
        // Cancelling first drops any previous listener and its callback, so only one listener is
        // attached through this path.
        cancelAnimation()

        val animation = FadeAnimationListener(onEndCallback)
        binding.animationView.addAnimatorListener(animation)
        currentAnimation = animation
    }

    /**
     * 에니메이션 시작
     */
    fun showAnimation(onEndCallback: (() -> Unit)? = null) {
        startAnimation(onEndCallback)
        // The listener must be attached before play so it receives onAnimationStart, which is what
        // launches the fade and scale.
        binding.animationView.playAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        with(binding.animationView) {
            this@FadeAnimationController.cancelAnimation()
            // Inside with, the unqualified cancelAnimation resolves to animationView's own method,
            // hence the qualified call above for the controller's version.
            if (this.isAnimating) cancelAnimation()
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @Suppress("EmptyFunctionBlock")
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    @Suppress("EmptyFunctionBlock")
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    @Suppress("EmptyFunctionBlock")
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * 내부 에니메이션 로직 구현
     *
     * Fade in 효과 및 Scale 효과 적용
     */
    inner class FadeAnimationListener(private var onEndCallback: (() -> Unit)? = null) :
        Animator.AnimatorListener {

        private var animator: Animator? = null

        override fun onAnimationCancel(animation: Animator) {}

        /**
         * onAnimationEnd
         *
         * 에니메이션 종료시 콜백 실행 (Optional)
         */
        override fun onAnimationEnd(animation: Animator) {
            animator = null
            onEndCallback?.invoke()
            // Clearing the callback after running it means a repeated end event from animationView
            // never invokes it twice.
            onEndCallback = null
        }

        @Suppress("EmptyFunctionBlock")
        override fun onAnimationRepeat(animation: Animator) {}

        /**
         * onAnimationStart
         *
         * 에니메이션 시작시 등장 에니메이션 실행
         */
        override fun onAnimationStart(animation: Animator) {
            animator = createAnimatorSet().apply { start() }
        }

        /**
         * 등장 효과 구현을 위한 AnimatorSet
         */
        private fun createAnimatorSet(): AnimatorSet {
            val animSet = AnimatorSet()

            ObjectAnimator
                .ofFloat(binding.root, View.ALPHA, 0f, 1f)
                .apply {
                    interpolator = StandardInterpolator()
                    duration = FadeAnimDuration
                }
                .let { animator: ObjectAnimator ->
                    // 마지막에 Scale Animation
                    ValueAnimator
                        .ofFloat(0f, 1f)
                        .apply {
                            // One value drives alpha and both scales, so animationView fades and
                            // grows in step, e.g. at 0.5 it is half opaque and half size.
                            addUpdateListener {
                                binding.animationView.apply {
                                    alpha = animatedValue as Float
                                    scaleX = animatedValue as Float
                                    scaleY = animatedValue as Float
                                }
                            }
                            interpolator = StandardInterpolator()
                            duration = ScaleAnimDuration
                            // With a 100 ms delay and 200 ms duration the scale finishes at 300
                            // ms, together with the 300 ms fade of the root.
                            startDelay = ScaleAnimDelay
                        }
                        .let { animatorSet ->
                            animSet.playTogether(animator, animatorSet)
                        }
                }
            return animSet
        }

        fun cancelAnimator() {
            // The callback is dropped first so a cancelled run never reports completion.
            onEndCallback = null
            animator?.run { cancel() }
            animator = null
        }
    }

    /**
     * Cubic Bézier easing with these two control points, used by both the fade and the scale.
     */
    class StandardInterpolator : PathInterpolator(0.215f, 0.61f, 0.355f, 1.0f)

    companion object {
        private const val FadeAnimDuration = 300L
        private const val ScaleAnimDuration = 200L
        private const val ScaleAnimDelay = 100L
    }
}
