/*
 * Shows or hides a text view, fading it in through an alpha animator over 200 ms when expanded and
 * hiding it at once when collapsed.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.AnimatorUtil

class NPayCardStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var currentAnimator: Animator? = null

    fun setExpand(isExpand: Boolean) {
        // Cancelling first stops an earlier fade from running on after a collapse or overlapping a
        // new one.
        currentAnimator?.cancel()
        currentAnimator = null

        if (isExpand) {
            currentAnimator = AnimatorUtil.createAlphaAnimator(
                this,
                0f,
                1f,
                200L
            )
            currentAnimator?.start()
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }
}
