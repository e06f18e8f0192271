/*
 * Supplies a new DecelerateInterpolator with factor 2, which slows down harder than factor 1.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import android.view.animation.DecelerateInterpolator

internal object ScrollTabToTopInterpolatorFactory : () -> DecelerateInterpolator {
    override fun invoke(): DecelerateInterpolator = DecelerateInterpolator(2.0f)
}
