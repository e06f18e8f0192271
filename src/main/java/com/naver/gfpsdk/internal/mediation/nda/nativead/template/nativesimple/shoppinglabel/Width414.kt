/*
 * Holds the 414dp-base design values of the shopping-label layout as ShoppingLabelViewCase
 * overrides; each size and position here is larger than its counterpart in Width375.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

internal class Width414(context: Context, hasCta: Boolean) : ShoppingLabelViewCase(context, hasCta) {

    override val baseWidthInDp = 414f

    override val advertiserBaseTextSizeInDp: Float = 19f

    override val advertiserBaseHeightInDp: Float = 19f

    override val attentionBadgeBaseTopPositionInDp = 14f

    override val dividerBaseTopPositionInDp = 47f

    override val mediaBaseHeightInDp = 99f

    override val mediaBaseTopPositionInDp = 58f

    override val bodyBaseTextSizeInDp: Float = 16f

    override val bodyBaseLeftPositionInDp = 179f

    /**
     * Body text starts level with the top of the media, at 58dp.
     */
    override val bodyBaseTopPositionInDp: Float = mediaBaseTopPositionInDp

    override val ctaOrBottomDividerBaseTopPositionInDp = 167f

    override val noticeBaseTopPositionInDp: Float = 211f

    override val adChoicesBaseTopPositionInDp: Float = noticeBaseTopPositionInDp

    /**
     * Total height is 237dp with a call-to-action and 204dp without one, the same 33dp gap as in
     * Width375.
     */
    override val baseHeightInDp: Float
        get() = if (hasCta) 237f else 204f
}
