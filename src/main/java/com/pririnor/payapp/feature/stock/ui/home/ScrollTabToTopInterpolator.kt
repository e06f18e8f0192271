/*
 * Creates a fresh DecelerateInterpolator with factor 2 on each call, which eases out more steeply
 * than factor 1.
 */
package com.pririnor.payapp.feature.stock.ui.home

import android.view.animation.DecelerateInterpolator

internal object ScrollTabToTopInterpolator : () -> DecelerateInterpolator {
    override fun invoke(): DecelerateInterpolator {
        return DecelerateInterpolator(2f)
    }
}
