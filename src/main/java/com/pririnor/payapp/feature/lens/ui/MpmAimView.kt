/*
 * A frame around the scan target that starts transparent and grows to nearly the full display
 * width when its animator runs. createAnimator reads the laid-out size and margins and returns a
 * set that widens the view and fades it in together. It must be called after layout.
 */
package com.pririnor.payapp.feature.lens.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import databinding.MpmAimViewBinding
import app.util.AnimatorUtil
import kotlin.math.roundToInt
import animation.CardEntryInterpolator

class MpmAimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: MpmAimViewBinding = MpmAimViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        // Hidden until the animator fades it in.
        alpha = 0f
    }

    fun createAnimator(): Animator {
        // The cast throws unless the parent gives margin layout params; measured sizes are zero if
        // this runs before measurement.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        val originalWidth = measuredWidth
        val originalHeight = measuredHeight
        // Example: a display 1080 px wide with margins of 40 each gives a target of 1000.
        val targetWidth =
            resources.displayMetrics.widthPixels - params.marginStart - params.marginEnd
        return AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = CardEntryInterpolator()
                    // Starts 300 ms after the set starts and runs 450 ms, the same timing as the
                    // fade.
                    startDelay = 300
                    duration = 450
                    addUpdateListener { animator ->
                        val percentage = animator.animatedValue as Float
                        params.width = (originalWidth + (targetWidth - originalWidth) * percentage).roundToInt()
                        // Height also moves toward targetWidth, so the frame ends square. From
                        // 200x200 with a target of 1000, a percentage of 0.5 gives 600x600.
                        params.height = (originalHeight + (targetWidth - originalHeight) * percentage).roundToInt()
                        setLayoutParams(params)
                    }
                },
                AnimatorUtil.createAlphaAnimator(this@MpmAimView).apply {
                    interpolator = CardEntryInterpolator()
                    startDelay = 300
                    duration = 450
                },
            )
        }
    }
}
