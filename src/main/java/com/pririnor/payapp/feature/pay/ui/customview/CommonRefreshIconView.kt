/*
 * An image view with the refresh icon that spins while a refresh runs. startRotation disables
 * clicks and starts an endless 0 to 360 degree spin, one turn per 500 ms. stopRotation ends the
 * spin and re-enables clicks, and the end listener sets the angle back to 0.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import com.pririnor.payapp.feature.pay.ui.R

class CommonRefreshIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : AppCompatImageView(context, attrs, defStyleRes) {

    private var rotationAnimator: Animator? = null

    init {
        setImageResource(R.drawable.refresh_icon)
    }

    fun startRotation() {
        isClickable = false
        // Ending any earlier animator first keeps two animators from driving the rotation at once.
        rotationAnimator?.end()

        val animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // end() leaves the view at the final value of 360 degrees, so this resets the
                    // property to 0.
                    rotation = 0f
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        rotationAnimator = animator
        animator.start()
    }

    fun stopRotation() {
        isClickable = true
        rotationAnimator?.end()
    }
}
