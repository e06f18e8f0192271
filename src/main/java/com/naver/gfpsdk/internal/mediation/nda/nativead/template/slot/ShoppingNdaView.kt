/*
 * Lays out a shopping native ad: a square media area, then a discount and price row, then a
 * product title of at most two lines, then one badge. getAspectRatioCase reads the resolved ad,
 * counts the lines the title needs at the media width, and records which parts exist.
 * ShoppingNdaCase turns those facts into a base size in dp. bindAndGetClickableViewsInternal
 * fills, shows or hides and registers each view. measureAllChildrenWithRatio scales every dp size
 * by device width over base width, reading the title line count from aspectRatioCase, and onLayout
 * stacks the children from the top using those measured sizes.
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
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.mediation.nda.R
import app.device.dpToPxFloat
import app.device.dpToPxInt
import app.device.TextLayoutMeasure
import app.device.measureExactly
import app.device.measureUnspecified
import shadow.ViewExt

internal class ShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<ShoppingNdaView.ShoppingNdaCase>(context, attrs, defStyleAttr), ViewExt {
    /**
     * The layout must be inflated before the field initializers below run, because Kotlin runs
     * init blocks and initializers in declaration order; otherwise each findViewById would return
     * null into a non-null field.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_nda_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val discount: TextView = findViewById(R.id.discount)
    private val product: TextView = findViewById(R.id.product)
    private val price: TextView = findViewById(R.id.price)
    private val badge: NasTextView = findViewById(R.id.badge)

    /**
     * Converts a dp value to pixels and multiplies by the width ratio; for example, 8 dp that
     * converts to 16 px becomes 24 px at a ratio of 1.5.
     */
    private fun Float.toScaled(scaleFactor: Float) = context.dpToPxFloat(this) * scaleFactor

    /**
     * Returns the bound views keyed by asset name: main_image always, plus body, title, discount,
     * coupon or labeltext for each one that was shown.
     */
    override fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ): Map<String, View> {
        val clickableViews = mutableMapOf<String, View>()

        // The media view is registered whether or not an image resource resolved; only its content
        // description depends on resImage.
        media.run {
            nativeAdView.mediaView = this
            clickableViews["main_image"] = this
        }

        // Price and product share this one color, chosen by dark mode; the badge picks its own
        // colors below.
        val commonTextColor =
            if (isDarkMode) {
                ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_dark)
            } else {
                ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_light)
            }
        val resImage: ImageResource? =
            resolvedAdForTemplate.getResolvedImageResource("main_image")
        val resBody: LabelResource? =
            resolvedAdForTemplate.getResolvedLabelResource("body")
        val resDiscount: LabelResource? =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DISCOUNT)
        val resTitle: LabelResource? =
            resolvedAdForTemplate.getResolvedLabelResource("title")
        val resLabelText: LabelResource? =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL)
        val resCoupon: LabelResource? =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_COUPON)

        media.run {
            contentDescription = resImage?.getAltText()
        }
        discount.run {
            // The discount is only shown together with a price
            val validResDiscount = if (resBody != null) resDiscount else null
            // Each optional view starts GONE, so one whose resource is missing stays hidden even
            // if an earlier bind showed it, and only the let branch shows it again.
            visibility = View.GONE
            // With no body resource, validResDiscount is null, so a resolved discount still stays
            // hidden.
            validResDiscount?.let {
                visibility = View.VISIBLE
                text = it.text
                nativeAdView.putCustomView(EXTRA_TEXT_KEY_DISCOUNT, this)
                clickableViews[EXTRA_TEXT_KEY_DISCOUNT] = this
            }
        }
        // The price view shows the body resource and becomes the ad's body view under the key
        // body.
        price.run {
            visibility = View.GONE
            resBody?.let {
                visibility = View.VISIBLE
                text = it.text
                setTextColor(commonTextColor)
                nativeAdView.bodyView = this
                clickableViews["body"] = this
            }
        }
        // The product view shows the title resource and becomes the ad's title view under the key
        // title.
        product.run {
            visibility = View.GONE
            resTitle?.let {
                visibility = View.VISIBLE
                text = it.text
                setTextColor(commonTextColor)
                nativeAdView.titleView = this
                clickableViews["title"] = this
            }
        }
        badge.run {
            visibility = View.GONE

            // A coupon takes the badge before the label text
            if (resCoupon != null) {
                visibility = View.VISIBLE
                text = resCoupon.text
                // Colors from the coupon's label option come first; when either is null, a coupon
                // color resource picked by dark mode is used instead.
                val labelOption = resCoupon.labelOption
                val textColor = labelOption.getTextColor(context) ?: this@ShoppingNdaView.getColorCompat(
                    when (isDarkMode) {
                        true -> R.color.gfp__ad__shopping_nda_coupon_badge_text_color_dark
                        else -> R.color.gfp__ad__shopping_nda_coupon_badge_text_color_light
                    }
                )
                val borderColor = labelOption.getBorderColor(context) ?: this@ShoppingNdaView.getColorCompat(
                    when (isDarkMode) {
                        true -> R.color.gfp__ad__shopping_nda_common_badge_border_color_dark
                        else -> R.color.gfp__ad__shopping_nda_coupon_badge_border_color_light
                    }
                )
                setTextColor(textColor)
                setBorderColor(borderColor)
                nativeAdView.putCustomView(EXTRA_TEXT_KEY_COUPON, this)
                clickableViews[EXTRA_TEXT_KEY_COUPON] = this
            } else if (resLabelText != null) {
                visibility = View.VISIBLE
                text = resLabelText.text
                val labelOption = resLabelText.labelOption
                val textColor = labelOption.getTextColor(context) ?: this@ShoppingNdaView.getColorCompat(
                    when (isDarkMode) {
                        true -> R.color.gfp__ad__shopping_nda_label_badge_text_color_dark
                        else -> R.color.gfp__ad__shopping_nda_label_badge_text_color_light
                    }
                )
                val borderColor = labelOption.getBorderColor(context) ?: this@ShoppingNdaView.getColorCompat(
                    when (isDarkMode) {
                        true -> R.color.gfp__ad__shopping_nda_common_badge_border_color_dark
                        else -> R.color.gfp__ad__shopping_nda_label_badge_border_color_light
                    }
                )
                setTextColor(textColor)
                setBorderColor(borderColor)
                nativeAdView.putCustomView(EXTRA_TEXT_KEY_LABEL, this)
                clickableViews[EXTRA_TEXT_KEY_LABEL] = this
            }
        }
        return clickableViews
    }

    /**
     * Joins the media alt text and the four text views' content in a fixed order with single
     * spaces, dropping null and blank entries; if all are empty, the result is an empty string.
     */
    override fun getCustomContentDescription(): CharSequence {
        return listOf(
            media.contentDescription,
            discount.getContentText(),
            price.getContentText(),
            product.getContentText(),
            badge.getContentText(),
        ).filterNotNull().filter { it.isNotBlank() }.joinToString(" ")
    }

    override fun measureAllChildrenWithRatio(deviceWidth: Int, deviceHeight: Int) {
        // Every dp size below is scaled by this ratio; for example, a device width twice the base
        // width doubles the 15 dp text size in pixels.
        val ratioToBaseWidth = deviceWidth.toFloat() / baseWidthInPixels

        // The media container is measured as a square whose side is the full device width.
        mediaContainer.measureExactly(deviceWidth, deviceWidth)

        // Discount and price share one scaled text size and one scaled row height of 22 dp.
        DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP.toScaled(ratioToBaseWidth).also { textSizePx ->
            DISCOUNT_PRICE_HEIGHT_IN_DP.toScaled(ratioToBaseWidth).toInt().also { height ->
                discount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
                // The unspecified pass gives the text's natural width, and the exact pass keeps
                // that width while forcing the scaled row height.
                discount.measureUnspecified(deviceWidth, height)
                discount.measureExactly(discount.measuredWidth, height)
                price.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
                price.measureUnspecified(deviceWidth, height)
                price.measureExactly(price.measuredWidth, height)
            }
        }

        PRODUCT_BASE_TEXT_SIZE_IN_DP.toScaled(ratioToBaseWidth).also { textSizePx ->
            val height = when (aspectRatioCase?.productLineCount) {
                1 -> PRODUCT_BASE_1_LINE_HEIGHT_IN_DP.toScaled(ratioToBaseWidth).toInt()
                2 -> PRODUCT_BASE_2_LINE_HEIGHT_IN_DP.toScaled(ratioToBaseWidth).toInt()
                else -> 0  // 0 to collapse
            }
            product.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
            product.measureUnspecified(deviceWidth, deviceHeight)
            product.measureExactly(product.measuredWidth, height)
        }

        // Horizontal padding is set before measuring so that the badge's natural width includes
        // it; the top and bottom padding are kept.
        BADGE_BASE_TEXT_SIZE_IN_DP.toScaled(ratioToBaseWidth).also { textSizePx ->
            BADGE_BASE_HEIGHT_IN_DP.toScaled(ratioToBaseWidth).toInt().also { height ->
                BADGE_BASE_PADDING_HORIZONTAL_IN_DP.toScaled(ratioToBaseWidth).toInt()
                    .also { paddingHorizontal ->
                        badge.setPadding(
                            paddingHorizontal,
                            badge.paddingTop,
                            paddingHorizontal,
                            badge.paddingBottom
                        )
                        badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
                        badge.measureUnspecified(deviceWidth, deviceHeight)
                        badge.measureExactly(badge.measuredWidth, height)
                    }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Layout recomputes the ratio in dp from the measured width, so the dp margins scale the
        // same way the measured sizes did.
        val widthInDp = measuredWidthInDp
        val ratioToBaseWidth = widthInDp / baseWidthInDp
        var x = l

        val yMediaContainer = t
        mediaContainer.layoutAt(x, yMediaContainer)

        val yDiscountPrice =
            mediaContainer.bottom + MEDIA_BASE_MARGIN_BOTTOM_IN_DP.toScaled(ratioToBaseWidth)

        // Discount sits at the left edge directly below the media margin.
        discount.layoutAt(x, yDiscountPrice.toInt())
        // The price moves right past the discount plus a 4 dp scaled gap only when the discount
        // has a positive measured width. For example, with l 0, a 60 px discount and a 4 dp gap of
        // 8 px, the price starts at 68; otherwise it starts at x.
        x = (discount.measuredWidth.takeIf { it > 0 }?.let {
            it + x + DISCOUNT_BASE_MARGIN_RIGHT_IN_DP.toScaled(ratioToBaseWidth)
        } ?: x).toInt()
        price.layoutAt(x, yDiscountPrice.toInt())

        // When the price is hidden, the product moves up to sit one media margin below the media
        // instead of below the price.
        val (yProduct, marginTopProduct) = when (price.visibility) {
            View.VISIBLE -> Pair(
                price.bottom, PRODUCT_BASE_MARGIN_TOP_IN_DP.toScaled(ratioToBaseWidth)
            )

            else -> Pair(
                mediaContainer.bottom, MEDIA_BASE_MARGIN_BOTTOM_IN_DP.toScaled(ratioToBaseWidth)
            )
        }
        product.layoutAt(l, (yProduct + marginTopProduct).toInt())

        // The badge goes below the product if it is visible, otherwise below yProduct, which is
        // the price bottom or the media bottom.
        val ybadge = (if (product.visibility == View.VISIBLE) product.bottom else yProduct) +
            BADGE_BASE_MARGIN_TOP_IN_DP.toScaled(ratioToBaseWidth)

        badge.layoutAt(l, ybadge.toInt())
    }

    companion object {
        /**
         * The base media side depends on the slot type; it sets both the base width and the width
         * used to measure title lines.
         */
        private const val BASE_MEDIA_SIZE_IN_DP_FOR_SLIDE_HORIZONTAL_1 = 156.0f
        private const val BASE_MEDIA_SIZE_IN_DP_FOR_COLLECTION_2 = 177.0f

        private const val MEDIA_BASE_MARGIN_BOTTOM_IN_DP = 8.0f
        private const val DISCOUNT_BASE_MARGIN_RIGHT_IN_DP = 4.0f
        private const val PRODUCT_BASE_MARGIN_TOP_IN_DP = 4.0f
        private const val BADGE_BASE_MARGIN_TOP_IN_DP = 8.0f

        private const val DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP = 15.0f
        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP = 16.0f
        private const val BADGE_BASE_TEXT_SIZE_IN_DP = 12.0f

        /**
         * These heights are shared by measurement and by ShoppingNdaCase, so changing one changes
         * both the child size and the reported base height.
         */
        private const val DISCOUNT_PRICE_HEIGHT_IN_DP = 22.0f
        private const val PRODUCT_BASE_1_LINE_HEIGHT_IN_DP = 23.0f
        private const val PRODUCT_BASE_2_LINE_HEIGHT_IN_DP = 46.0f
        private const val BADGE_BASE_HEIGHT_IN_DP = 18.0f

        private const val BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4.0f

        /**
         * Used only when counting title lines in getAspectRatioCase.
         */
        private const val PRODUCT_TEXT_LINE_SPACING_MULTIPLIER = 1.25f

        private const val EXTRA_TEXT_KEY_COUPON = "coupon"
        private const val EXTRA_TEXT_KEY_LABEL = "labeltext"
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"

        /**
         * Describes the ad before binding: which parts exist and how many lines the title needs,
         * capped at 2.
         */
        @JvmStatic
        fun getAspectRatioCase(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAd,
            indexInSlots: Int,
        ): ShoppingNdaCase {
            val context = viewGroup.context
            val slotsType: AdStyleSlotsType? = resolvedAd.slotsType

            // Title lines are counted at the media width, with the product text size and spacing
            val textLayoutBuilder = TextLayoutMeasure.from(NasTextView(context)).let { builder ->
                val textPaint = TextPaint().apply {
                    textSize = context.dpToPxFloat(PRODUCT_BASE_TEXT_SIZE_IN_DP)
                }
                // The measuring width is the media side for the slot type; slot types other than
                // SLIDE_HORIZONTAL_1 and COLLECTION_2 throw IllegalArgumentException here.
                val textWidth = context.dpToPxInt(getMediaSizeViaAdStyleSlotsType(slotsType))
                builder.copy(
                    paint = textPaint,
                    width = textWidth,
                    lineSpacingMultiplier = PRODUCT_TEXT_LINE_SPACING_MULTIPLIER,
                )
            }

            val price = resolvedAd.getResolvedLabelResource("body")
            // A missing title or title text gives 0 lines; a title needing three lines is recorded
            // as 2.
            val product = resolvedAd.getResolvedLabelResource("title")
                ?.text?.let { productText ->
                    TextLayoutMeasure.lineCount(textLayoutBuilder, productText).coerceAtMost(2)
                } ?: 0
            val label = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL)
            val coupon = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_COUPON)

            return ShoppingNdaCase(
                adStyleSlotsType = slotsType,
                hasPrice = price != null,
                productLineCount = product,
                hasBadge = (label != null || coupon != null),
            )
        }

        private fun getMediaSizeViaAdStyleSlotsType(adStyleSlotsType: AdStyleSlotsType?): Float {
            return when (adStyleSlotsType) {
                AdStyleSlotsType.SLIDE_HORIZONTAL_1 -> BASE_MEDIA_SIZE_IN_DP_FOR_SLIDE_HORIZONTAL_1
                AdStyleSlotsType.COLLECTION_2 -> BASE_MEDIA_SIZE_IN_DP_FOR_COLLECTION_2
                else -> throw IllegalArgumentException("Invalid ShoppingNdaCase adStyleSlotsType: $adStyleSlotsType")
            }
        }
    }

    /**
     * Gives the template's base width and height in dp for a given set of present parts; creating
     * one with an unsupported slot type throws.
     */
    internal data class ShoppingNdaCase(
        val adStyleSlotsType: AdStyleSlotsType?,
        val hasPrice: Boolean,
        val productLineCount: Int,  // 0 to collapse (1, 2)
        val hasBadge: Boolean,
    ) : AspectRatioCase {
        private val baseMediaSizeInDp: Float = getMediaSizeViaAdStyleSlotsType(adStyleSlotsType)
        /**
         * Adds the content heights and the margins that apply. With a price, a two-line title and
         * a badge, this is 22 + 46 + 18 + 8 + 4 + 8 = 106 dp. With only a one-line title, it is 23
         * + 8 = 31 dp.
         */
        private val baseHeightWithoutMediaInDp: Float = listOf(
            if (hasPrice) DISCOUNT_PRICE_HEIGHT_IN_DP else 0.0f,
            when (productLineCount) {
                1 -> PRODUCT_BASE_1_LINE_HEIGHT_IN_DP
                2 -> PRODUCT_BASE_2_LINE_HEIGHT_IN_DP
                else -> 0.0f
            },
            if (hasBadge) BADGE_BASE_HEIGHT_IN_DP else 0.0f,
            MEDIA_BASE_MARGIN_BOTTOM_IN_DP,
            if (hasPrice && productLineCount != 0) PRODUCT_BASE_MARGIN_TOP_IN_DP else 0.0f,
            if ((hasPrice || productLineCount != 0) && hasBadge) BADGE_BASE_MARGIN_TOP_IN_DP else 0.0f,
        ).sum()

        override val baseWidthInDp: Float = baseMediaSizeInDp
        /**
         * Adds the square media side, so SLIDE_HORIZONTAL_1 with the full 106 dp of content is 262
         * dp tall and 156 dp wide.
         */
        override val baseHeightInDp: Float = baseHeightWithoutMediaInDp + baseMediaSizeInDp
    }
}
