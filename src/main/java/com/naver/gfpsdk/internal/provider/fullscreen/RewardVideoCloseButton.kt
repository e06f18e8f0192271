/*
 * Builds a reward-video close control from an inflated layout holding a count text, a reward text
 * and a close icon. updateCloseIconLayout and updateCountText show a countdown number tinted with
 * the counter color scaled by textAlpha, and adjust the count text's right padding to whether the
 * icon is visible. animateReveal plays three value animators together: a 150 ms first phase and
 * two 350 ms phases delayed by 150 ms, one tweening width from the count text to the reward text.
 * The per-frame work lives in external listener classes. closeButtonText reports whichever text is
 * fully opaque.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.pririnor.payapp.R

import animation.CouponAttachListener
import animation.LifecycleAttachListener
import animation.RevealEndListener
import animation.WidthUpdateListener

import density.DensityUtils

import java.text.MessageFormat

internal class RewardVideoCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Created on the first animateReveal; while it stays non-null, later calls restart this same
     * set with the arguments captured when it was built.
     */
    var currentAnimatorSet: AnimatorSet? = null

    /**
     * Multiplier on the counter color's alpha, read each time updateCountText builds the span; 1
     * keeps the color's own alpha.
     */
    var textAlpha: Float = 1F

    private val counterColor = ResourcesCompat.getColor(resources, R.color.gfp__ad__reward_video_close_counter, null)
    private val buttonTextColor = ResourcesCompat.getColor(resources, R.color.gfp__ad__reward_video_button_text, null)
    private val interpolator = AccelerateInterpolator(1.3f)
    private val countTextFormat = resources.getString(R.string.gfp__ad__reward_video_count_text)
    private val countTextView: TextView
    private val rewardTextView: TextView

    /**
     * The reward text counts only at alpha exactly 1, so mid-reveal this still returns the count
     * text.
     */
    internal val closeButtonText: String
        get() {
            return if (rewardTextView.alpha == 1f) rewardTextView.text.toString()
            else countTextView.text.toString()
        }

    private val closeIconView: ImageView

    internal val closeButton: ImageView
        get() = closeIconView

    init {
        View.inflate(context, R.layout.gfp__ad__reward_video_close_button, this)
        countTextView = findViewById(R.id.gfp__ad__reward_video_close_count_text_button)
        rewardTextView = findViewById(R.id.gfp__ad__reward_video_close_reward_text_button)
        closeIconView = findViewById(R.id.gfp__ad__reward_video_close_icon)
        countTextView.setOnClickListener(null)
        rewardTextView.setOnClickListener(null)
    }

    /**
     * Both are written only through the setters below; the skip listener is stored but not
     * attached to any view here.
     */
    var closeClickListener: View.OnClickListener? = null
        private set

    var skipClickListener: View.OnClickListener? = null
        private set

    /**
     * The width animator reads both text widths when the set is first built, so the views should
     * already be laid out; e.g. widths 120 and 200 px animate 120→200 from 150 ms to 500 ms.
     */
    fun animateReveal(isHintVisible: Boolean, reverse: Boolean) {
        if (currentAnimatorSet == null) {
            val isCloseButtonVisible = closeIconView.visibility == View.VISIBLE
            currentAnimatorSet = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(CouponAttachListener(this, this@RewardVideoCloseButton))
                        duration = 150L
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(LifecycleAttachListener(this, this@RewardVideoCloseButton, isCloseButtonVisible))
                        duration = 350L
                        startDelay = 150L
                    },
                    ValueAnimator.ofInt(countTextView.width, rewardTextView.width).apply {
                        addUpdateListener(WidthUpdateListener(this, this@RewardVideoCloseButton))
                        duration = 350L
                        startDelay = 150L
                    }
                )
                interpolator = this@RewardVideoCloseButton.interpolator
                addListener(RevealEndListener(this@RewardVideoCloseButton, reverse, isHintVisible))
            }
        }

        currentAnimatorSet?.start()
    }

    /**
     * A null count is shown as 0. The right padding of the count text depends on the icon: one
     * dimension leaves room for the image, the other is used when the icon is gone.
     */
    fun updateCloseIconLayout(isVisible: Boolean, count: Long?) {
        updateCountText(count ?: 0L)

        if (isVisible) {
            closeIconView.visibility = View.VISIBLE
            closeIconView.alpha = 1f
            val padding = context
                .resources
                .getDimensionPixelSize(R.dimen.gfp__ad__reward_video_close_button_text_right_padding_for_image)

            countTextView.setPadding(
                countTextView.paddingLeft,
                countTextView.paddingTop,
                padding,
                countTextView.paddingBottom
            )
        } else {
            closeIconView.visibility = View.GONE
            val padding = context
                .resources
                .getDimensionPixelSize(R.dimen.gfp__ad__reward_video_close_button_text_right_padding)

            countTextView.setPadding(
                countTextView.paddingLeft,
                countTextView.paddingTop,
                padding,
                countTextView.paddingBottom
            )
        }
    }

    /**
     * The number is passed as a String, so MessageFormat inserts it verbatim (no grouping like
     * 1,000) and indexOf can find it; only its first occurrence is colored, and if it is absent
     * the text is left unchanged.
     */
    fun updateCountText(count: Long) {
        val input = count.toString()
        val output = MessageFormat.format(countTextFormat, input)
        val startIndex = output.indexOf(input)
        if (startIndex > -1) {
            val spannable = SpannableString(output).apply {
                setSpan(
                    ForegroundColorSpan(
                        applyAlpha(textAlpha, counterColor)
                    ),
                    startIndex,
                    startIndex + input.length,
                    0
                )
            }
            countTextView.setText(SpannableStringBuilder().append(spannable), TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * The listener goes on the icon view only, not the whole control, and is also kept in
     * closeClickListener.
     */
    internal fun setCloseClickListener(clickListener: View.OnClickListener) {
        closeButton.setOnClickListener(clickListener)
        closeClickListener = clickListener
    }

    internal fun setSkipClickListener(clickListener: View.OnClickListener) {
        skipClickListener = clickListener
    }

    companion object {

        /**
         * Only the alpha channel is scaled; e.g. alpha 255 with dim 0.5 gives 127.5, rounded to an
         * int.
         */
        private fun applyAlpha(dim: Float, color: Int) =
            Color.argb(
                DensityUtils.roundToInt(Color.alpha(color) * dim),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
    }
}
