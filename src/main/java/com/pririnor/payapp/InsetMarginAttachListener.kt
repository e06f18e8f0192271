/*
 * When the view attaches, this reads the top safe inset and the bottom system inset and writes
 * them as negative top and bottom margins into the given layout params.
 */
package com.pririnor.payapp

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import logging.Logger

internal class InsetMarginAttachListener(
    private val view: View,
    private val params: ConstraintLayout.LayoutParams,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first makes this one-shot, so later re-attachments do not recompute the
        // margins.
        view.removeOnAttachStateChangeListener(this)
        // The cutout's safe top inset wins when a cutout exists; otherwise the system window top
        // inset is used.
        val statusBarHeight = v.rootWindowInsets.displayCutout?.safeInsetTop
            ?: v.rootWindowInsets.systemWindowInsetTop
        val navigationBarHeight = v.rootWindowInsets.systemWindowInsetBottom
        Logger.d("statusBarHeight: $statusBarHeight, navigationBarHeight: $navigationBarHeight")
        // For example, a 96 px top inset gives topMargin -96.
        params.topMargin = -statusBarHeight
        params.bottomMargin = -navigationBarHeight
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Do nothing
    }
}
