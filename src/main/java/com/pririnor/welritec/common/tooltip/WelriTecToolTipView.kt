/*
 * Shows a tooltip view that fades in, stays visible for a while, fades out and then runs a
 * caller's callback. The view starts transparent. play fades it in and, only if that fade finishes
 * without being cancelled, chains into fadeOut, which by default waits before fading. Both steps
 * keep their animator in one field, so a call to fadeOut cancels whatever is running and takes its
 * place, and isAnimating reads that same field. Each callback runs only when its own animation
 * ends uncancelled.
 */
package com.pririnor.welritec.common.tooltip

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.EmphasizedDecelerateInterpolator
import ui.binding.WelriTecToolTipViewBinding

internal class WelriTecToolTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: WelriTecToolTipViewBinding =
        WelriTecToolTipViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var currentAnimator: Animator? = null

    init {
        // Starts invisible so the tooltip does not appear before play fades it in.
        alpha = 0f
    }

    val isAnimating: Boolean
        get() = currentAnimator?.isRunning == true

    fun play(onAnimationEndAction: () -> Unit) {
        val animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
            duration = 200L
            interpolator = EmphasizedDecelerateInterpolator()
        }

        // Android calls onAnimationEnd after onAnimationCancel as well, so this flag stops a
        // cancelled fade-in from starting the fade-out and the callback.
        var cancelled = false

        animator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    this@WelriTecToolTipView.fadeOut {
                        onAnimationEndAction()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        currentAnimator = animator
        animator.start()
    }

    fun fadeOut(noDelay: Boolean = false, onAnimationEndAction: () -> Unit) {
        currentAnimator?.cancel()
        currentAnimator = null

        // Always animates from 1, so fading out during a partial fade-in first jumps the view to
        // full opacity.
        val animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
            if (noDelay == false) {
                // With the default, the tooltip stays fully visible for 3 s and then fades over
                // 300 ms, so the callback runs about 3.3 s after fadeOut is called.
                startDelay = 3000L
            }
            // 페이드아웃 애니메이션은 좀 더 시간을 들임
            duration = 300L
            interpolator = EmphasizedDecelerateInterpolator()
        }

        var cancelled = false

        animator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    onAnimationEndAction()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        currentAnimator = animator
        animator.start()
    }

    /**
     * Changes only the container's horizontal bias inside its ConstraintLayout parent; with any
     * other layout params nothing happens.
     */
    fun setArrowBias(arrowBias: Float) {
        (binding.container.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            horizontalBias = arrowBias
        }
    }

    fun setText(text: CharSequence) {
        binding.textView.text = text
    }
}
