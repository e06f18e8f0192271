/*
 * Shows a fixed refresh icon that can spin endlessly while work is running. startSpinning makes it
 * unclickable and starts a rotation, and stopSpinning ends that rotation and makes it clickable
 * again.
 */
package com.pririnor.welritec.payments.core.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.design.R

class WelriTecPaymentsCommonRefreshIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : AppCompatImageView(context, attrs, defStyleRes) {
    private var animator: Animator? = null

    init {
        setImageResource(R.drawable.refresh_icon)
    }

    fun startSpinning() {
        isClickable = false
        // Ending any earlier animator first stops two rotations from running at once, and its end
        // listener puts the rotation back to 0.
        animator?.end()
        animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // end() on an infinite animation still lands here, so each stop leaves the icon
                // upright rather than part-way through a turn.
                override fun onAnimationEnd(animation: Animator) {
                    this@WelriTecPaymentsCommonRefreshIconView.rotation = 0f
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        animator?.start()
    }

    fun stopSpinning() {
        isClickable = true
        animator?.end()
    }
}
