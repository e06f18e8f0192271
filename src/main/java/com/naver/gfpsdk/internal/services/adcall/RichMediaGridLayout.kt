/*
 * An open RichMediaGridSpacing that forwards all its arguments unchanged, with
 * applyRichMediaPaddingToParent defaulting to true when omitted.
 */
package com.naver.gfpsdk.internal.services.adcall

open class RichMediaGridLayout(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    applyRichMediaPaddingToParent: Boolean = true,
) : RichMediaGridSpacing(orientation, horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount, applyRichMediaPaddingToParent)
