/*
 * Shows a single media image in a container with 4dp rounded corners and no text, on a fixed
 * square base of 100 by 100dp. Binding attaches the media to the native ad view, registers it as
 * the only clickable view and sets its content description from the alt text or a fallback string.
 * The aspect ratio case has no options, so getAspectRatioCase ignores its arguments.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.mediation.nda.R

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import shadow.ViewExt

internal class Shopping1PlusNView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<Shopping1PlusNView.Shopping1PlusNCase>(context, attrs, defStyleAttr), ViewExt {

    /**
     * Inflation must run before the findViewById initializers that follow, because Kotlin runs
     * them in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_1plusn_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)

    /**
     * The radius is fixed, so it is set once at construction rather than at each bind.
     */
    init {
        mediaContainer.setCornerRadius(dpToPixelsFloor(MEDIA_RADIUS))
    }

    override fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ): Map<String, View> {
        nativeAdView.mediaView = media

        val clickableViews = mutableMapOf(
            "main_image" to media as View
        )

        val mainImage = resolvedAdForTemplate.getResolvedImageResource("main_image")
        // Without an image or alt text, the generic native image description string is used.
        media.contentDescription = mainImage?.altText ?:
                resources.getString(R.string.gfp__ad__native_image_ad_desc)

        return clickableViews
    }

    override fun getCustomContentDescription(): CharSequence = media.contentDescription

    /**
     * Adds no measuring of its own for the children.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) { // no-op
    }

    /**
     * Holds only the fixed square base size, so every instance describes the same layout.
     */
    internal class Shopping1PlusNCase : SlotNativeTemplateView.AspectRatioCase {
        override val baseWidthInDp: Float = MEDIA_BASE_WIDTH_IN_DP
        override val baseHeightInDp: Float = MEDIA_BASE_HEIGHT_IN_DP
    }

    companion object {
        private const val MEDIA_RADIUS = 4f
        private const val MEDIA_BASE_WIDTH_IN_DP = 100f
        private const val MEDIA_BASE_HEIGHT_IN_DP = MEDIA_BASE_WIDTH_IN_DP

        /**
         * Ignores all arguments and returns a new case on each call.
         */
        @JvmStatic
        fun getAspectRatioCase(viewGroup: ViewGroup, resolvedAd: ResolvedAd, indexInSlots: Int): Shopping1PlusNCase {
            return Shopping1PlusNCase()
        }
    }
}
