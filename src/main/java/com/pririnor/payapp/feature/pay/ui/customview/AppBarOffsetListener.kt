package com.pririnor.payapp.feature.pay.ui.customview

import android.animation.ValueAnimator
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * Moves an app bar to each animated offset (an Int) and lays out the screen of [binding] again.
 */
class AppBarOffsetListener(
    private val behavior: AppBarLayout.Behavior,
    private val binding: ViewBinding,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        behavior.setTopAndBottomOffset(animation.animatedValue as Int)
        binding.root.requestLayout()
    }
}
