package com.pririnor.payapp.feature.stock.ui.widget

import android.animation.ValueAnimator
import android.view.ViewGroup
import yj.CouponListBinding

/**
 * Moves the tab strip's indicator while the selection animates: the animated value is the
 * (fractional) tab index, so the indicator's start margin is [startMargin] plus that many tab
 * widths.
 */
class IndicatorUpdateListener(
    private val startMargin: Int,
    private val binding: CouponListBinding,
    private val tabView: StockRankingCategoryTabView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val index = animation.animatedValue as Float
        val indicator = binding.tabIndicatorView
        (indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = startMargin + (index * tabView.tabWidth).toInt()
            indicator.layoutParams = it
        }
    }
}
