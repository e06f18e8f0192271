package com.naver.gfpsdk.internal.services.adcall

/**
 * Sealed, so only subclasses in this package and module can extend it. Orientation is always
 * HORIZONTAL.
 */
sealed class AbstractSpanItemDecoration(
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    private val fullWidth: Boolean,
) : NoFullSpanGridLayout(Orientation.HORIZONTAL, horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount) {
    // Padding kind chosen once, depending on whether items take the full width
    private val spacingType = if (isFullSpan) {
        // isFullSpan reads fullWidth, which is assigned before this initializer runs, so the
        // choice follows the constructor argument.
        RemovePadding.HORIZONTAL
    } else {
        RemovePadding.NONE
    }

    override val isFullSpan: Boolean
        get() = fullWidth

    override val padding: RemovePadding
        get() = spacingType
}
