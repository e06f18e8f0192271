/*
 * A crossline image that starts hidden at zero scale and appears by scaling up and fading in
 * together. createAnimator returns the combined animation, and it is used alongside the aim and
 * hole views.
 */
package com.pririnor.payapp.feature.lens.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.resources7.ResourceIds
import app.util.AnimatorUtil
import animation.FadeInterpolator

class MpmCrosslineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Starting at zero scale and zero alpha means nothing shows until the animator runs.
        setImageResource(ResourceIds.Drawable2.mpm_crossline)
        scaleX = 0f
        scaleY = 0f
        alpha = 0f
    }

    fun createAnimator(): Animator {
        return AnimatorSet().apply {
            playTogether(
                AnimatorUtil.createScaleXAnimator(this@MpmCrosslineView).apply {
                    interpolator = FadeInterpolator()
                    // The 400 ms delay plus 300 ms duration ends at 700 ms. If started with the
                    // aim and hole animators (300 + 450 = 750 ms), it begins 100 ms after them and
                    // ends 50 ms before them.
                    startDelay = 400
                    duration = 300
                },
                AnimatorUtil.createScaleYAnimator(this@MpmCrosslineView).apply {
                    interpolator = FadeInterpolator()
                    startDelay = 400
                    duration = 300
                },
                AnimatorUtil.createAlphaAnimator(this@MpmCrosslineView).apply {
                    interpolator = FadeInterpolator()
                    startDelay = 400
                    duration = 300
                },
            )
        }
    }
}
