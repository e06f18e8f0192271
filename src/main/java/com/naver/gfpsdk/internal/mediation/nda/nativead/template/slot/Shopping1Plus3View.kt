/*
 * Lays out a square media image with an optional product title underneath, sized from one of three
 * cases. The companion's getAspectRatioCase picks the case before binding: it measures the title
 * at base width and text size and looks at the slot position. Binding applies the case's corner
 * radius, attaches the media to the native ad view and shows the title unless the case is
 * NO_PRODUCT. Measuring scales text size and title height by the ratio of actual to base width.
 * Layout then stacks the title under the media with a scaled top margin.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import annotations.ExposedConstant

import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.mediation.nda.R

import app.device.DeviceUtils
import app.device.TextLayoutMeasure
import app.device.ViewMeasureUtils

import androidx.core.content.ContextCompat

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import shadow.ViewExt

internal class Shopping1Plus3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<Shopping1Plus3View.Shopping1Plus3Case>(context, attrs, defStyleAttr), ViewExt {

    /**
     * Converted to pixels once, then scaled per measure pass by the width ratio.
     */
    private val productBaseTextSizeInPixels = DeviceUtils.dpToPxFloat(context, PRODUCT_BASE_TEXT_SIZE_IN_DP)

    /**
     * Each assignment also pushes the radius to the container, so it must only be set after
     * mediaContainer is initialized, as bind does.
     */
    private var mediaViewRadius: Float = 0.0f
        set(value) {
            field = value
            mediaContainer.setCornerRadius(value)
        }

    /**
     * Inflation has to come before the findViewById property initializers below, because Kotlin
     * runs initializers and init blocks in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_1plus3_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val product: TextView = findViewById(R.id.product)

    override fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ): Map<String, View> {
        // With no case set, the radius keeps its previous value, which starts at 0.
        aspectRatioCase?.let {
            mediaViewRadius = dpToPixelsFloor(it.cornerRadius)
        }

        nativeAdView.mediaView = media

        val clickableViews = mutableMapOf(
            "main_image" to media as View,
        )

        val textColor = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_light)
        }

        val mainImage = resolvedAdForTemplate.getResolvedImageResource("main_image")
        val title = resolvedAdForTemplate.getResolvedLabelResource("title")
        // A missing image or alt text leaves the content description null.
        media.contentDescription = mainImage?.let { it.getAltText() }
        // Hidden first so that rebinding with NO_PRODUCT or without a title does not show text
        // left over from an earlier bind.
        product.visibility = GONE

        val shoppingCase = aspectRatioCase
        // A null case is not NO_PRODUCT, so the title still shows when a title exists.
        if (shoppingCase != Shopping1Plus3Case.NO_PRODUCT && title != null) {
            product.run {
                visibility = VISIBLE
                text = title.text
                setTextColor(textColor)
            }
            nativeAdView.titleView = product
            clickableViews["title"] = product
        }

        return clickableViews
    }

    /**
     * A null description becomes empty, and trim drops the separating space, so with no
     * description the result is just the product text.
     */
    override fun getCustomContentDescription(): CharSequence
        = "${media.contentDescription ?: ""} ${product.text}".trim()

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // If width is twice the base width in pixels, ratio is 2 and the 15dp base text is drawn
        // at the pixel size of 30dp.
        val ratio = width.toFloat() / baseWidthInPixels

        // The media container is measured as a square whose side is the full width.
        ViewMeasureUtils.measureExactly(mediaContainer, width, width)
        product.setTextSize(TypedValue.COMPLEX_UNIT_PX, productBaseTextSizeInPixels * ratio)
        // For PRODUCT2 at ratio 1.5 the title is 44 × 1.5 = 66dp tall in pixels; with no case the
        // height is 0.
        ViewMeasureUtils.measureExactly(product, width, aspectRatioCase?.productHeightInDp?.let { dpToPx(it * ratio) } ?: 0)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val ratio = measuredWidthInDp / baseWidthInDp
        mediaContainer.layoutAt(0, 0)

        // The margin is converted to pixels and then scaled, so PRODUCT1 at ratio 1.5 gives the
        // pixel size of 12dp, truncated by toInt.
        val productMarginTop = dpToPx(aspectRatioCase?.productTopMarginInDp ?: 0f) * ratio
        product.layoutAt(
            0,
            mediaContainer.measuredHeight + productMarginTop.toInt()
        )
    }

    /**
     * Each key matches one of the companion's line-key constants, which is what parse relies on.
     */
    internal enum class Shopping1Plus3Case(
        val key: Int,
        override val baseHeightInDp: Float,
        val productTopMarginInDp: Float,
        val cornerRadius: Float,
        val productHeightInDp: Float
    ) : SlotNativeTemplateView.AspectRatioCase {
        /**
         * 30 extra dp is the 22dp title plus its 8dp top margin, giving a base height of 145dp.
         */
        PRODUCT1(1, MEDIA_BASE_HEIGHT_IN_DP + 30f, 8f, 4f, 22f),
        /**
         * 52 extra dp is the 44dp two-line title plus the 8dp margin, giving 167dp.
         */
        PRODUCT2(4, MEDIA_BASE_HEIGHT_IN_DP + 52f, 8f, 4f, 44f),
        /**
         * The base height equals the media alone, since there is no title or margin.
         */
        NO_PRODUCT(8, MEDIA_BASE_HEIGHT_IN_DP, 0f, 0f, 0f);

        override val baseWidthInDp: Float = MEDIA_BASE_WIDTH_IN_DP

        companion object {
            @JvmStatic
            fun parse(key: Int): Shopping1Plus3Case? = Shopping1Plus3Case.values().find { it.key == key }
        }
    }

    companion object {
        @ExposedConstant
        internal const val PRODUCT_1_LINE_KEY = 1
        @ExposedConstant
        internal const val PRODUCT_2_LINE_KEY = 4
        @ExposedConstant
        internal const val NO_PRODUCT_LINE_KEY = 8

        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP = 15f
        private const val MEDIA_BASE_WIDTH_IN_DP = 115f
        private const val MEDIA_BASE_HEIGHT_IN_DP = 115f
        /**
         * At the 15dp base size this multiplier gives a line height of about 19dp.
         */
        private const val PRODUCT_TEXT_LINE_SPACING_MULTIPLIER = 19f / PRODUCT_BASE_TEXT_SIZE_IN_DP

        /**
         * The title is measured at the 115dp media width and the 15dp base text size, matching the
         * base layout before any scaling.
         */
        @JvmStatic
        fun getAspectRatioCase(viewGroup: ViewGroup, resolvedAd: ResolvedAd, indexInSlots: Int): Shopping1Plus3Case? {
            val context = viewGroup.context
            val layoutMeasure = TextLayoutMeasure.from(NasTextView(context))
            val paint = TextPaint().apply {
                textSize = DeviceUtils.dpToPxFloat(context, PRODUCT_BASE_TEXT_SIZE_IN_DP)
            }

            val layout = layoutMeasure.copy(
                paint = paint,
                width = DeviceUtils.dpToPxInt(context, MEDIA_BASE_WIDTH_IN_DP),
                lineSpacingMultiplier = PRODUCT_TEXT_LINE_SPACING_MULTIPLIER
            )
            val title = resolvedAd.getResolvedLabelResource("title")
            // A missing title or title text gives a null line count, which falls through to the
            // two-line case.
            val lineCount = title?.text?.let { TextLayoutMeasure.lineCount(layout, it) }

            val lineKey = when {
                // The first slot gets no title unless the slots type is SLIDE_HORIZONTAL_ONE_LINE.
                resolvedAd.slotsType != AdStyleSlotsType.SLIDE_HORIZONTAL_ONE_LINE && indexInSlots == 0 -> {
                    NO_PRODUCT_LINE_KEY
                }
                // Only exactly one measured line picks the one-line case; any other count uses the
                // two-line case.
                lineCount == 1 -> {
                    PRODUCT_1_LINE_KEY
                }
                else -> {
                    PRODUCT_2_LINE_KEY
                }
            }
            // The three keys used here all match an enum case, so parse finds one.
            return Shopping1Plus3Case.parse(lineKey)
        }
    }
}
