/*
 * Shows a processing state: a subtitle with a colored phrase, a wrapper view and a Lottie coin
 * animation, all made fully opaque in init. createProcessingAnimators hides the coin view at once
 * and returns fade-out animators for the subtitle and wrapper, which the caller must start.
 * setProcessingViewAlpha sets all three views to fully shown or fully hidden in one step.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.pay.binding.PayAnimationBinding
import app.util.SpannableUtil
import com.airbnb.lottie.LottieAnimationView
import com.pririnor.payapp.feature.pay.ui.R
import kotlin.jvm.JvmOverloads

class CommonPayProcessingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = PayAnimationBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    init {
        // The highlight string is colored with processingHighlightColor inside the processing
        // message; how it is located is left to SpannableUtil.
        binding.subTitle.text = SpannableUtil.applySpan(
            src = resources.getString(R.string.processingMessage),
            emphasisText = resources.getString(R.string.processingHighlight),
            span = ForegroundColorSpan(
                context.getColor(
                    R.color.processingHighlightColor
                )
            )
        )
        binding.animationView.isVisible = true
        setProcessingViewAlpha(isVisible = true)
    }

    /**
     * Each call builds new, unstarted animators. With one value, ofFloat fades from the current
     * alpha to 0, so if the views are already at 0 nothing visible happens. Call
     * setProcessingViewAlpha(true) first to replay.
     */
    fun createProcessingAnimators(): List<Animator> {
        // The coin view disappears instantly rather than fading, unlike the other two views.
        binding.animationView.alpha = 0F
        val animators = listOf(
            ObjectAnimator.ofFloat(binding.subTitle, View.ALPHA, 0F).apply {
                // Both animators are 150 ms and linear, so played together they finish at the same
                // moment.
                duration = PROCESSING_TEXT_ANIMATION_DURATION
                interpolator = LinearInterpolator()
            },
            ObjectAnimator.ofFloat(binding.wrapAnimation, View.ALPHA, 0F).apply {
                duration = PROCESSING_TEXT_ANIMATION_DURATION
                interpolator = LinearInterpolator()
            }
        )
        return animators
    }

    /**
     * Gives callers direct access to the Lottie view, for example to control its playback.
     */
    val loadingCoinView: LottieAnimationView
        get() = binding.animationView

    fun setProcessingViewAlpha(isVisible: Boolean) {
        val alpha = if (isVisible) 1F else 0F
        with(binding) {
            animationView.alpha = alpha
            subTitle.alpha = alpha
            wrapAnimation.alpha = alpha
        }
    }

    companion object {
        private const val PROCESSING_TEXT_ANIMATION_DURATION = 150L
    }
}
