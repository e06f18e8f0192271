/*
 * Adds three open lookups to AbstractSpanItemDecoration that read the edge, inner and outer
 * spacing dimension resources in pixels, so a subclass can replace any of them.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.content.Context
import com.naver.gfpsdk.mediation.nda.R

open class HorizontalSpanItemDecoration(
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    fullWidth: Boolean,
) : AbstractSpanItemDecoration(horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount, fullWidth) {

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels for the screen density.
     */
    open fun getEdgeSpacing(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.edge_spacing)
    }

    open fun getInnerSpacing(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.inner_spacing)
    }

    open fun getOuterSpacing(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.outer_spacing)
    }
}
