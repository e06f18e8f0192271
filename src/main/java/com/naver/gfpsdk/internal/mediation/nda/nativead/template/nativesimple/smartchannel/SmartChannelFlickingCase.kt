/*
 * Sizes one slot of a horizontally flicked slot template and supplies its margins. The constructor
 * takes the view group's measured size, or the display size before measurement. It turns the
 * height into a ratio against 80dp, and that ratio scales the width thresholds that decide how
 * much of the next slot stays visible. Pixel margins are converted once, and the accessors pick
 * base or resized values by a flag or by indexInSlots.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel

import androidx.annotation.VisibleForTesting

import android.view.ViewGroup

import app.device.DeviceUtils

import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView

internal class SmartChannelFlickingCase(viewGroup: ViewGroup, val indexInSlots: Int) :
    SlotNativeTemplateView.AspectRatioCase {

    override val baseHeightInDp: Float

    override val baseWidthInDp: Float

    private val baseProductTopMargin: Int
    private val resizedProductTopMargin: Int

    private val basePriceTopMargin: Int
    private val resizedPriceTopMargin: Int

    private val baseBadgeTopMargin: Int
    private val resizedBadgeTopMargin: Int

    private val baseBadgeLeftMargin: Int
    private val resizedBadgeLeftMargin: Int

    @VisibleForTesting
    internal val baseHorizontalMargin: Int

    @VisibleForTesting
    internal val baseRightMargin: Int

    @VisibleForTesting
    internal val maxRightMargin: Int

    init {
        val context = viewGroup.context

        // Measured pixels are converted to dp; before measurement the display height is used, or
        // 80dp if that is null, and the result is capped at 100dp.
        baseHeightInDp = (
            when {
                viewGroup.measuredHeight > 0 -> DeviceUtils.pxToDpFloat(context, viewGroup.measuredHeight.toFloat())
                else -> {
                    val heightDp = DeviceUtils.getDisplayHeightDp(context) ?: DEFAULT_HEIGHT
                    heightDp.toFloat()
                }
            }
            ).coerceAtMost(MAX_HEIGHT)
        // For example, 64dp gives 0.8, while anything above 80dp, such as 90dp giving 1.125, is
        // mapped to 1.
        val heightRatio = heightRatioOrDefault(baseHeightInDp / DEFAULT_HEIGHT)

        val measuredWidthInDp = when {
            viewGroup.measuredWidth > 0 -> DeviceUtils.pxToDpFloat(context, viewGroup.measuredWidth.toFloat())
            else -> DeviceUtils.getDisplayWidthDp(context)?.toFloat() ?: 0f
        }

        val usableWidth = getSecondVisibleLength(measuredWidthInDp, heightRatio)
        // With ratio 0.8 and 300dp, the limits are 200, 256 and 440, so 126dp is kept and the
        // width is 174dp; at 600dp with ratio 1 the width is 240 plus a 24dp right margin, 264dp.
        baseWidthInDp = if (usableWidth > 0) {
            // leave room for the visible part of the next slot
            measuredWidthInDp - usableWidth
        } else {
            (heightRatio * DEFAULT_WIDTH) + getRightMarginInDpForBaseWidth(measuredWidthInDp, heightRatio)
        }

        baseProductTopMargin = DeviceUtils.dpToPxInt(context, 21f)
        resizedProductTopMargin = DeviceUtils.dpToPxInt(context, 9f)
        basePriceTopMargin = DeviceUtils.dpToPxInt(context, 7f)
        resizedPriceTopMargin = DeviceUtils.dpToPxInt(context, 5f)
        baseBadgeTopMargin = DeviceUtils.dpToPxInt(context, 7f)
        resizedBadgeTopMargin = DeviceUtils.dpToPxInt(context, 3f)
        baseBadgeLeftMargin = DeviceUtils.dpToPxInt(context, BASE_BADGE_LEFT_MARGIN)
        resizedBadgeLeftMargin = DeviceUtils.dpToPxInt(context, 0f)

        baseHorizontalMargin = DeviceUtils.dpToPxInt(context, BASE_LEFT_MARGIN)
        baseRightMargin = DeviceUtils.dpToPxInt(context, BASE_RIGHT_MARGIN)
        maxRightMargin = DeviceUtils.dpToPxInt(context, MAX_RIGHT_MARGIN)
    }

    /**
     * A ratio that is zero, negative, above 1 or NaN becomes 1, so the scaled thresholds never
     * exceed their full values.
     */
    private fun heightRatioOrDefault(baseHeightRatio: Float) =
        if (baseHeightRatio <= 0 || baseHeightRatio > 1 || baseHeightRatio.isNaN()) 1f else baseHeightRatio

    internal fun priceTopMargin(isResized: Boolean) = if (isResized) resizedPriceTopMargin else basePriceTopMargin

    internal fun productTopMargin(isResized: Boolean) =
        if (isResized) resizedProductTopMargin else baseProductTopMargin

    @VisibleForTesting
    internal fun getRightMarginInDpForBaseWidth(measuredWidthInDp: Float, heightRatio: Float) = when {
        indexInSlots == 1 -> 0f
        measuredWidthInDp < MAX_WIDTH_IN_DP * heightRatioOrDefault(heightRatio) -> BASE_RIGHT_MARGIN
        else -> MAX_RIGHT_MARGIN
    }

    @VisibleForTesting
    internal fun getSecondVisibleLength(measuredWidthInDp: Float, heightRatio: Float): Float {
        val baseHeightRatio = heightRatioOrDefault(heightRatio)
        return when {
            measuredWidthInDp <= 250 * baseHeightRatio -> 50f
            measuredWidthInDp <= 320 * baseHeightRatio -> 100f
            measuredWidthInDp < MAX_WIDTH_IN_DP * baseHeightRatio -> 126f
            else -> 0f
        }
    }

    /**
     * Only the first slot gets the 20dp left margin.
     */
    internal fun leftMargin(): Int = if (indexInSlots == 0) baseHorizontalMargin else 0

    /**
     * Uses the same width test as the dp version above, but the slot at index 1 gets the 20dp
     * horizontal margin instead of none.
     */
    internal fun rightMargin(measuredWidthInDp: Float, heightRatio: Float) = when {
        indexInSlots == 1 -> baseHorizontalMargin
        measuredWidthInDp < MAX_WIDTH_IN_DP * heightRatioOrDefault(heightRatio) -> baseRightMargin
        else -> maxRightMargin
    }

    internal fun badgeTopMargin(isResized: Boolean) = if (isResized) resizedBadgeTopMargin else baseBadgeTopMargin

    internal fun badgeLeftMargin(isResized: Boolean) = if (isResized) resizedBadgeLeftMargin else baseBadgeLeftMargin

    companion object {
        const val MAX_WIDTH_IN_DP = 550f

        @VisibleForTesting
        internal const val DEFAULT_WIDTH = 240f
        private const val MAX_HEIGHT = 100f

        const val DEFAULT_HEIGHT = 80f

        const val VERTICAL_MARGIN = 11f
        const val BASE_LEFT_MARGIN = 20f
        const val BASE_RIGHT_MARGIN = 16f
        const val MAX_RIGHT_MARGIN = 24f
        const val TEXT_AREA_LEFT_MARGIN = 12f

        const val PRODUCT_HEIGHT = 16f
        const val PRODUCT_FONT_SIZE = 14f
        const val PRICE_FONT_SIZE = 16f
        const val PRICE_HEIGHT = 19f
        const val BADGE_HEIGHT = 20f
        const val BADGE_HORIZONTAL_PADDING = 6f
        const val BASE_BADGE_LEFT_MARGIN = 6f
        const val BADGE_FONT_SIZE = 11.5f
        const val BADGE_VERTICAL_PADDING = 3f
    }
}
