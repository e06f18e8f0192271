/*
 * Inflates the tooltip layout into itself and controls visibility only by animating alpha. fadeIn
 * fades in over 200 ms, then chains a fadeOut that waits 3 seconds and fades out over 300 ms
 * before running the caller's action. currentAnimator holds the active animation, so isAnimating
 * can report on it and fadeOut can cancel a running fade. Each animation keeps its own cancel
 * flag, so a cancelled animation skips its end action.
 */
package app.tooltip

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.EmphasizedDecelerateInterpolator
import app.layout.ToolTipBinding

class ToolTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ToolTipBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * fadeIn and fadeOut both replace this value. fadeOut cancels the current value before
     * replacing it.
     */
    private var currentAnimator: Animator? = null

    init {
        // Starts invisible so the 0-to-1 fade-in matches the view's actual starting state.
        alpha = 0f
    }

    fun isAnimating(): Boolean {
        // Returns false before any animation has been started.
        return currentAnimator?.isRunning ?: false
    }

    fun fadeIn(onAnimationEndAction: () -> Unit) {
        var isCanceled = false

        val enterAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
            duration = 200
            interpolator = EmphasizedDecelerateInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Reached only after a normal finish. The chained fadeOut uses the delayed
                    // exit, so the tooltip stays visible before hiding.
                    if (!isCanceled) {
                        fadeOut(noDelay = false) {
                            onAnimationEndAction()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    isCanceled = true
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }

        currentAnimator = enterAnimator
        enterAnimator.start()
    }

    fun fadeOut(
        noDelay: Boolean = false,
        onAnimationEndAction: () -> Unit
    ) {
        // Cancelling a running fade-in sets its flag, so its end listener will not chain a second
        // fadeOut.
        currentAnimator?.cancel()
        currentAnimator = null

        var isCanceled = false

        val exitAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
            if (!noDelay) {
                // The delayed exit keeps the tooltip up for 3 seconds. With noDelay, which the tap
                // handlers pass, the fade starts at once.
                startDelay = 3_000
            }
            duration = 300
            interpolator = EmphasizedDecelerateInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (!isCanceled) {
                        onAnimationEndAction()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    isCanceled = true
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }

        currentAnimator = exitAnimator
        exitAnimator.start()
    }

    fun setArrowBias(arrowBias: Float) {
        (binding.arrowView.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            horizontalBias = arrowBias
        }
    }

    fun setText(text: CharSequence) {
        binding.toolTipText.text = text
    }
}
