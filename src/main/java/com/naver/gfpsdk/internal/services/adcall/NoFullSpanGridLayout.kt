/*
 * A sealed RichMediaGridSpacing that fixes the fifth base argument to true and answers false from
 * checkSpanGroupExcluded for every index.
 */
package com.naver.gfpsdk.internal.services.adcall

sealed class NoFullSpanGridLayout(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
) : RichMediaGridSpacing(orientation, horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount, true) {

    override fun checkSpanGroupExcluded(spanGroupIndex: Int): Boolean = false
}
