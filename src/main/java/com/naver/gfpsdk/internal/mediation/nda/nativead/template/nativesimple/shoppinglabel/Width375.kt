/*
 * Supplies the shopping-label layout's design values, in dp, for a 375dp base width, as overrides
 * of ShoppingLabelViewCase; Width414 and Width467 give the same set for wider bases.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

internal class Width375(context: Context, hasCta: Boolean) : ShoppingLabelViewCase(context, hasCta) {

    override val baseWidthInDp = 375f

    override val advertiserBaseTextSizeInDp: Float = 18f

    override val advertiserBaseHeightInDp: Float = 18f

    override val attentionBadgeBaseTopPositionInDp = 13f

    override val dividerBaseTopPositionInDp = 46f

    override val mediaBaseHeightInDp = 90f

    override val mediaBaseTopPositionInDp = 57f

    override val bodyBaseTextSizeInDp: Float = 15f

    override val bodyBaseLeftPositionInDp = 165f

    override val bodyBaseTopPositionInDp: Float = mediaBaseTopPositionInDp

    override val ctaOrBottomDividerBaseTopPositionInDp = 157f

    override val noticeBaseTopPositionInDp: Float = 201f

    override val adChoicesBaseTopPositionInDp: Float = noticeBaseTopPositionInDp

    /**
     * Total height is 227dp when a call-to-action is shown and 194dp without one, a 33dp
     * difference.
     */
    override val baseHeightInDp: Float
        get() = if (hasCta) 227f else 194f
}
