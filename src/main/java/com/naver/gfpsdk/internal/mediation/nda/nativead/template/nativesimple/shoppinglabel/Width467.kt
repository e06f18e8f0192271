/*
 * Holds the 467dp-base design values of the shopping-label layout as ShoppingLabelViewCase
 * overrides; the badge top and body text size equal Width414's, and every other value grows.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

internal class Width467(context: Context, hasCta: Boolean) : ShoppingLabelViewCase(context, hasCta) {

    override val baseWidthInDp = 467f

    override val advertiserBaseTextSizeInDp: Float = 20f

    override val advertiserBaseHeightInDp: Float = 20f

    override val attentionBadgeBaseTopPositionInDp = 14f

    override val dividerBaseTopPositionInDp = 48f

    override val mediaBaseHeightInDp = 112f

    override val mediaBaseTopPositionInDp = 59f

    override val bodyBaseTextSizeInDp: Float = 16f

    override val bodyBaseLeftPositionInDp = 198f

    override val bodyBaseTopPositionInDp: Float = mediaBaseTopPositionInDp

    override val ctaOrBottomDividerBaseTopPositionInDp = 181f

    override val noticeBaseTopPositionInDp: Float = 225f

    /**
     * AdChoices shares the notice's top position, 225dp.
     */
    override val adChoicesBaseTopPositionInDp: Float = noticeBaseTopPositionInDp

    /**
     * Total height is 251dp with a call-to-action and 218dp without one, again 33dp apart.
     */
    override val baseHeightInDp: Float
        get() = if (hasCta) 251f else 218f
}
