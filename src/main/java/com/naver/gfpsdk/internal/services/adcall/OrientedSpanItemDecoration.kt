/*
 * Passes orientation, both item spaces and span count straight to NoFullSpanGridLayout and adds
 * nothing.
 */
package com.naver.gfpsdk.internal.services.adcall

class OrientedSpanItemDecoration(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
) : NoFullSpanGridLayout(orientation, horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount)
