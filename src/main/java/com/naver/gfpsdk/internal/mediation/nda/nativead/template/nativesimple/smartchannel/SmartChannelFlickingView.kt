/*
 * Renders a one-row native ad with a square media image on the left and a text column to its right
 * holding the product title, the price and an optional badge. Every size is scaled to the view's
 * measured height. Binding fills the texts from the resolved ad's labels, hides any text whose
 * label is missing, and returns the clickable views keyed by asset name. Measurement takes a scale
 * factor from the measured height against an 80dp reference and sizes the image and texts with it.
 * Layout reuses that factor and the measured text widths to place the badge either beside or below
 * the price, with per-slot margins taken from aspectRatioCase.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel

import androidx.annotation.VisibleForTesting

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup

import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.LazySlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.mediation.nda.R

import app.device.ViewMeasureUtils

import shadow.ViewExt

/**
 * [Layout]
 * +--------------------------------+
 * |   +-------+   +---------------+|
 * |   | Image |   | Product       ||
 * |   |       |   | Price [Badge] ||
 * |   +-------+   +---------------+|
 * +--------------------------------+
 * */
internal class SmartChannelFlickingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LazySlotNativeTemplateView<SmartChannelFlickingCase>(context, attrs, defStyleAttr), ViewExt {

    /**
     * Gap above and below the image at the reference height; measurement subtracts it twice from
     * the height to get the image side, and layout uses it as the image's top offset.
     */
    private val verticalMarginInPixel = dpToPx(11f)

    /**
     * The heights, font sizes, paddings and margins below are sized for the reference height and
     * are multiplied by the scale factor before use; font sizes are applied in pixels.
     */
    private val productHeightInPixel = dpToPixelsFloor(16f)
    private val priceFontSizeInPixel = dpToPixelsFloor(16f)
    private val badgeFontSizeInPixel = dpToPixelsFloor(11.5f)
    private val productFontSizeInPixel = dpToPixelsFloor(14f)
    private val badgeHeightInPixel = dpToPixelsFloor(20f)
    private val priceHeightInPixel = dpToPixelsFloor(19f)
    private val badgeLeftMarginInPixel = dpToPixelsFloor(6f)
    private val textAreaLeftMarginInPixel = dpToPx(12f)
    private val badgeHorizontalPaddingInPixel = dpToPixelsFloor(6f)
    private val badgeVerticalPaddingInPixel = dpToPixelsFloor(3f)

    /**
     * Reference height for the scale factor: a view measured at 160dp gets a factor of 2, which
     * doubles every size above.
     */
    private val defaultHeightInPixel = dpToPixelsFloor(80f)

    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView
    private val product: NasTextView
    private val price: NasTextView
    private val badge: NasTextView

    /**
     * The layout is inflated into this view first, because the lookups that follow find the
     * children only once they are attached.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__smart_channel_flicking_view, this)
        mediaContainer = findViewById(R.id.gfp__ad__media_container)
        media = findViewById(R.id.gfp__ad__media)
        product = findViewById(R.id.gfp__ad__product)
        price = findViewById(R.id.gfp__ad__price)
        badge = findViewById(R.id.gfp__ad__badge)
    }

    /**
     * Places product, price and badge in a column that starts textAreaLeftMargin to the right of
     * left. It reads the children's measured widths, so it must run after
     * measureAllChildrenWithRatio.
     */
    private fun putLayoutPriceAndBadge(
        left: Int,
        top: Int,
        scaleFactor: Float
    ) {
        // With no case set, none of the three texts is laid out.
        aspectRatioCase?.run {
            val productAndPriceLeft = (left + textAreaLeftMarginInPixel * scaleFactor).toInt()

            // Width that price and badge take when they sit side by side; this is compared with
            // the product's measured width to choose where the badge goes.
            val priceAndBadgeSpace = price.measuredWidth + badgeLeftMarginInPixel * scaleFactor + badge.measuredWidth
            // True when the product is no wider than the price-badge row. For example, product
            // 120px against price 80 + margin 6 + badge 40 = 126 gives true, so the badge goes on
            // its own line under the price.
            val isAvailableBadgeSpace = (product.measuredWidth) <= priceAndBadgeSpace

            // Each margin comes from the case and depends on the flag above, then is scaled and
            // truncated to whole pixels.
            val productTopMargin = (productTopMargin(isAvailableBadgeSpace) * scaleFactor).toInt()
            product.layoutAt(productAndPriceLeft, top + productTopMargin)

            val priceTopMargin = (priceTopMargin(isAvailableBadgeSpace) * scaleFactor).toInt()
            price.layoutAt(productAndPriceLeft, product.bottom + priceTopMargin)

            val badgeTopMargin = (badgeTopMargin(isAvailableBadgeSpace) * scaleFactor).toInt()
            val badgeLeftMargin = (badgeLeftMargin(isAvailableBadgeSpace) * scaleFactor).toInt()
            if (isAvailableBadgeSpace) {
                // The badge goes below the price, aligned with the left edge of the text column.
                badge.layoutAt(productAndPriceLeft, price.bottom + badgeTopMargin)
            } else {
                // The badge goes to the right of the price, with its top measured from the
                // product's bottom rather than the price's.
                badge.layoutAt(price.right + badgeLeftMargin, product.bottom + badgeTopMargin)
            }
        }
    }

    /**
     * Registers each shown view on nativeAdView and collects the clickable views. "main_image" is
     * always in the map; title, body and badge are added only when their label resolves.
     */
    override fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ): Map<String, View> {
        return mutableMapOf<String, View>("main_image" to media).apply {
            nativeAdView.mediaView = media

            // Each text is hidden before its label is looked up, so it stays GONE when the label
            // is missing and is then measured at zero size.
            product.visibility = View.GONE
            resolvedAdForTemplate.getResolvedLabelResource("title")?.let {
                product.visibility = View.VISIBLE
                product.text = it.text
                nativeAdView.titleView = product
                put("title", product)
            }

            price.visibility = View.GONE
            resolvedAdForTemplate.getResolvedLabelResource("body")?.let {
                price.visibility = View.VISIBLE
                price.text = it.text
                nativeAdView.bodyView = price
                put("body", price)
            }

            badge.visibility = View.GONE
            // Badge text and colors come from the first label getBadgeResource finds; a color that
            // resolves to null leaves the view's current color in place.
            getBadgeResource(resolvedAdForTemplate)?.let { badgeLabel ->
                val labelOption = badgeLabel.labelOption
                val isBold = labelOption.isBold
                val textColor = labelOption.getTextColor(context)
                val bgColor = labelOption.getBgColor(context)
                val borderColor = labelOption.getBorderColor(context)
                with(badge) {
                    visibility = View.VISIBLE
                    text = badgeLabel.text
                    if (isBold) {
                        setTypeface(null, Typeface.BOLD)
                    }
                    textColor?.let { setTextColor(it) }
                    bgColor?.let { setBackgroundColor(it) }
                    borderColor?.let { setBorderColor(it) }
                }
                // Registered under the same badge key that is used in the returned map.
                nativeAdView.putCustomView(EXTRA_TEXT_KEY_BADGE, badge)
                put(EXTRA_TEXT_KEY_BADGE, badge)
            }
        }
    }

    /**
     * Picks the badge label by priority: purchase label first, then coupon, then discount. It
     * returns null when none resolves, which leaves the badge hidden.
     */
    @VisibleForTesting
    internal fun getBadgeResource(resolvedAdForTemplate: ResolvedAdForTemplate): LabelResource? {
        return resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL_PURCHASE)
            ?: resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_COUPON)
            ?: resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DISCOUNT)
    }

    /**
     * Joins the non-blank texts of product, price and badge with single spaces. Empty texts drop
     * out, and the result is an empty string when all three are blank.
     */
    override fun getCustomContentDescription(): CharSequence? {
        return listOf(product.getContentText(), price.getContentText(), badge.getContentText())
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")
    }

    /**
     * The text width is what remains of the measured width after the image side and the scaled
     * start, end and text-area margins.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // At a measured height equal to the 80dp reference the factor is 1, so the image side is
        // 80 - 2 × 11 = 58dp in pixels.
        val scaleFactor = measuredHeight / defaultHeightInPixel
        val imageSize = (measuredHeight - verticalMarginInPixel * scaleFactor * 2).toInt()
        ViewMeasureUtils.measureExactly(mediaContainer, imageSize, imageSize)

        // Without a case both margins count as zero; the end margin also takes the view's width in
        // dp and the factor.
        val marginStart = (aspectRatioCase?.leftMargin() ?: 0)
        val marginEnd = (aspectRatioCase?.rightMargin(measuredWidthInDp, scaleFactor) ?: 0)
        val childrenWidth = (measuredWidth - imageSize -
                (marginStart + marginEnd +
                        textAreaLeftMarginInPixel) * scaleFactor
                ).toInt()

        // Text sizes are scaled and set in pixels
        product.setTextSize(TypedValue.COMPLEX_UNIT_PX, productFontSizeInPixel * scaleFactor)
        // The font size is set before measuring so that the measured width reflects the scaled
        // text, which layout later compares.
        measureExactHeight(product, childrenWidth, (productHeightInPixel * scaleFactor).toInt())

        price.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceFontSizeInPixel * scaleFactor)
        measureExactHeight(price, childrenWidth, (priceHeightInPixel * scaleFactor).toInt())

        badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeFontSizeInPixel * scaleFactor)
        // Badge padding is scaled on every measure pass, the same as its font size.
        badge.setPadding(
            (badgeHorizontalPaddingInPixel * scaleFactor).toInt(),
            (badgeVerticalPaddingInPixel * scaleFactor).toInt(),
            (badgeHorizontalPaddingInPixel * scaleFactor).toInt(),
            (badgeVerticalPaddingInPixel * scaleFactor).toInt()
        )
        measureExactHeight(badge, childrenWidth, (badgeHeightInPixel * scaleFactor).toInt())
    }

    // Measures with an upper-bound width and an exact height; a GONE child is measured at zero size
    @VisibleForTesting
    internal fun measureExactHeight(child: View, width: Int, height: Int) {
        var measureWidth = width
        var measureHeight = height
        if (child.visibility == GONE) {
            measureWidth = 0
            measureHeight = 0
        }
        // AT_MOST lets each text report its own width, capped at the column width;
        // putLayoutPriceAndBadge relies on these widths to place the badge.
        child.measure(
            makeMeasureSpec(measureWidth, AT_MOST),
            makeMeasureSpec(measureHeight, EXACTLY)
        )
    }

    /**
     * Lays out the image at the scaled start margin and vertical margin, then the text column from
     * the image's right edge. The column's top is 0, so the texts' vertical offsets come only from
     * the case margins.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val scaleFactor = measuredHeight / defaultHeightInPixel
        val marginStart = scaleFactor * (aspectRatioCase?.leftMargin() ?: 0)
        mediaContainer.layoutAt(
            marginStart.toInt(),
            (verticalMarginInPixel * scaleFactor).toInt()
        )
        putLayoutPriceAndBadge(mediaContainer.right, 0, scaleFactor)
    }

    internal companion object {
        /**
         * Label keys for the badge, listed in the order getBadgeResource tries them.
         */
        @VisibleForTesting
        internal const val EXTRA_TEXT_KEY_LABEL_PURCHASE = "labeltext"

        @VisibleForTesting
        internal const val EXTRA_TEXT_KEY_COUPON = "coupon"

        @VisibleForTesting
        internal const val EXTRA_TEXT_KEY_DISCOUNT = "discount"
        private const val EXTRA_TEXT_KEY_BADGE = "badge"

        /**
         * Builds the case for a slot from the parent view group and the slot index.
         */
        fun getAspectRatioCase(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAd,
            indexInSlots: Int,
        ): SmartChannelFlickingCase {
            return SmartChannelFlickingCase(viewGroup, indexInSlots)
        }
    }
}
