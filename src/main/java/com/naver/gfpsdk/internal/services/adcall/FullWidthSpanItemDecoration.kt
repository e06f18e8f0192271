/*
 * Passes its four arguments unchanged to AbstractSpanItemDecoration, where fullWidth chooses
 * horizontal padding removal or none.
 */
package com.naver.gfpsdk.internal.services.adcall

class FullWidthSpanItemDecoration(
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    fullWidth: Boolean,
) : AbstractSpanItemDecoration(horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount, fullWidth)
