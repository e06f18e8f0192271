package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

/**
 * The dp metrics of the shopping-label layout for one screen width (Width375, Width414,
 * Width467); the base height depends on whether the ad has a CTA.
 */
internal abstract class ShoppingLabelViewCase(protected val context: Context, protected val hasCta: Boolean) {

    abstract val baseWidthInDp: Float

    abstract val baseHeightInDp: Float

    abstract val advertiserBaseTextSizeInDp: Float

    abstract val advertiserBaseHeightInDp: Float

    abstract val attentionBadgeBaseTopPositionInDp: Float

    abstract val dividerBaseTopPositionInDp: Float

    abstract val mediaBaseHeightInDp: Float

    abstract val mediaBaseTopPositionInDp: Float

    abstract val bodyBaseTextSizeInDp: Float

    abstract val bodyBaseLeftPositionInDp: Float

    abstract val bodyBaseTopPositionInDp: Float

    abstract val ctaOrBottomDividerBaseTopPositionInDp: Float

    abstract val noticeBaseTopPositionInDp: Float

    abstract val adChoicesBaseTopPositionInDp: Float
}
