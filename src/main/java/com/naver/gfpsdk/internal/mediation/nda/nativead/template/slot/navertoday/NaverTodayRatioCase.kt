package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import android.view.View
import app.device.DeviceUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView

/**
 * The sizes of the "today" slot (media above a call-to-action row above two description lines) at
 * the width it is given: every size of the base design is scaled by that width over the base
 * width.
 */
internal class NaverTodayRatioCase private constructor(
    val baseWidthInPx: Int,
    private val scale: Float,
    private val toPx: (Float) -> Int,
) : SlotNativeTemplateView.AspectRatioCase {

    override val baseWidthInDp: Float = BASE_WIDTH_DP * scale

    override val baseHeightInDp: Float =
        (BASE_MEDIA_HEIGHT_DP + BASE_CTA_HEIGHT_DP + BASE_DESC_HEIGHT_DP) * scale

    val baseHeightInPx: Int = toPx(baseHeightInDp)

    val contentWidthInPx: Int = baseWidthInPx

    val mediaHeight: Int = toPx(BASE_MEDIA_HEIGHT_DP * scale)

    val ctaContainerHeight: Int = toPx(BASE_CTA_HEIGHT_DP * scale)

    val descContainerHeight: Int = baseHeightInPx - mediaHeight - ctaContainerHeight

    val ctaContainerPadding: ScalablePadding = BASE_CTA_PADDING.getScaled(scale)

    val descContainerPadding: ScalablePadding = BASE_DESC_PADDING.getScaled(scale)

    val ctaTextSizeDp: Float = BASE_CTA_TEXT_SIZE_DP * scale

    val desc1TextSizeDp: Float = BASE_DESC1_TEXT_SIZE_DP * scale

    val desc2TextSizeDp: Float = BASE_DESC2_TEXT_SIZE_DP * scale

    companion object {
        private const val BASE_WIDTH_DP = 335f
        private const val BASE_MEDIA_HEIGHT_DP = 188f
        private const val BASE_CTA_HEIGHT_DP = 44f
        private const val BASE_DESC_HEIGHT_DP = 72f
        private const val BASE_CTA_TEXT_SIZE_DP = 14f
        private const val BASE_DESC1_TEXT_SIZE_DP = 16f
        private const val BASE_DESC2_TEXT_SIZE_DP = 13f
        private val BASE_CTA_PADDING = ScalablePadding(left = 12f, right = 12f)
        private val BASE_DESC_PADDING = ScalablePadding(top = 12f, bottom = 12f, left = 16f, right = 16f)

        /** At the view's measured width, or the display's width before it is measured. */
        @JvmStatic
        fun create(view: View): NaverTodayRatioCase {
            val context = view.context
            val widthPx = view.measuredWidth.takeIf { it > 0 }
                ?: DeviceUtils.getDisplayWidthPx(context)
                ?: DeviceUtils.dpToPxInt(context, BASE_WIDTH_DP)
            val scale = DeviceUtils.pxToDpFloat(context, widthPx.toFloat()) / BASE_WIDTH_DP
            return NaverTodayRatioCase(widthPx, scale) { DeviceUtils.dpToPxInt(context, it) }
        }
    }
}
