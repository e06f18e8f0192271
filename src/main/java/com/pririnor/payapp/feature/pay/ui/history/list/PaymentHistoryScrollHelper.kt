/*
 * Provides two scroll effects for the history list: a short sideways nudge animation, and a smooth
 * scroll whose speed the caller sets in milliseconds per inch.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

object PaymentHistoryScrollHelper {

    fun createTranslateAnimator(view: View, itemMargin: Float): ObjectAnimator {
        // The view slides from 0 to itemMargin in 150 ms, then back to 0 through one REVERSE
        // repeat, about 300 ms in all; the caller must start the animator.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, itemMargin).apply {
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            repeatCount = 1
            duration = 150
        }
    }

    private class PaymentHistorySmoothScroller(
        private val millisecondsPerInch: Float,
        context: Context
    ) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Converts milliseconds per inch into milliseconds per pixel: 100 at 400 dpi gives
            // 0.25, so a 1000 px scroll takes about 250 ms.
            return millisecondsPerInch / displayMetrics.densityDpi.toFloat()
        }
    }

    fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        position: Int,
        millisecondsPerInch: Float
    ) {
        val context = recyclerView.context
        val smoothScroller = PaymentHistorySmoothScroller(millisecondsPerInch, context)
        smoothScroller.targetPosition = position
        // Nothing scrolls if the RecyclerView has no layout manager yet.
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
