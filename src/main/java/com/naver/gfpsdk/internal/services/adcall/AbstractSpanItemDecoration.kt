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
    private val spacingType = if (isFullSpan()) {
        // isFullSpan() reads fullWidth, which is assigned before this initializer runs, so the
        // choice follows the constructor argument.
        ItemSpacing.RemovePadding.fromFullSpan()
    } else {
        ItemSpacing.RemovePadding.fromNoFullSpan()
    }

    override fun isFullSpan(): Boolean {
        return fullWidth
    }

    override fun getPadding(): ItemSpacing.RemovePadding {
        return spacingType
    }
}
