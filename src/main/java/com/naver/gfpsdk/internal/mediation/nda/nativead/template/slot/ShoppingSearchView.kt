/*
 * Lays out a fixed-width shopping search ad slot (177 dp at base scale) that shows a square
 * product image, an overlaid label, discount and price, a product title of up to two lines, a
 * store row and a row of badges. The companion's getAspectRatioCase reads the resolved ad before
 * the view exists and picks a ShoppingSearchCase, which sets the slot height and, through
 * aspectRatioCase, the title height. bindAndGetClickableViewsInternal then fills the child views
 * and registers them on the native ad view. measureAllChildrenWithRatio and onLayout scale every
 * dp constant by the actual width. The star badge's placeholder text set during binding is turned
 * into drawables during measuring, so binding must come first.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.naver.ads.NasLogger
import com.naver.ads.ui.MarginImageSpan
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.mediation.nda.R
import app.device.TextLayoutMeasure
import app.device.measureExactly
import app.device.measureUnspecified
import app.device.dpToPxFloat
import app.device.dpToPxInt
import kotlin.jvm.JvmOverloads
import kotlin.text.Regex
import shadow.ViewExt
import image2.ImageCallback
import image2.ImageRequest as ImageRequest2
import image2.load

/**
 * Children are inflated in init and looked up by id in the property initializers, so the layout
 * must be inflated before any of those fields is read.
 */
class ShoppingSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<ShoppingSearchView.ShoppingSearchCase>(context, attrs, defStyleAttr), ViewExt {

    /**
     * Serves as the reference width: the measure and layout ratios divide the actual width by this
     * value, so every dp constant below is a size at exactly 177 dp wide.
     */
    override val baseWidthInDp = BASE_WIDTH_IN_DP

    /**
     * Saved during binding because measuring, which runs later, picks the dark or light dot
     * drawable for the star badge from it.
     */
    private var isDarkMode = false

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_search_view, this)
    }

    /**
     * The inflated layout must contain every one of these ids; each lookup is declared non-null.
     */
    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val label: NasTextView = findViewById(R.id.label)
    private val discount: NasTextView = findViewById(R.id.discount)
    private val price: NasTextView = findViewById(R.id.price)
    private val product: NasTextView = findViewById(R.id.product)
    private val storeIconContainer: NasFrameLayout = findViewById(R.id.store_icon_container)
    private val storeIcon: NasImageView = findViewById(R.id.store_icon)
    private val storeIconDimmedView: View = findViewById(R.id.store_icon_dimmed_view)
    private val storeText: NasTextView = findViewById(R.id.store_text)
    private val storeBadge: NasTextView = findViewById(R.id.store_badge)
    private val purchaseBadge: NasTextView = findViewById(R.id.purchase_badge)
    private val starBadge: NasTextView = findViewById(R.id.star_badge)
    private val reviewBadge: NasTextView = findViewById(R.id.review_badge)
    private val saveBadge: NasTextView = findViewById(R.id.save_badge)

    @SuppressLint("SetTextI18n")
    override fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ): Map<String, View> {
        // Binds each resolved resource to its view, hides views whose resource is absent, and
        // returns a map from asset key to view. The same keys are registered on nativeAdView as
        // standard or custom views. Every optional view is set to GONE or invisible first, so a
        // view reused for a new ad does not keep the previous ad's visibility.
        this.isDarkMode = isDarkMode
        // The main image is always registered, even when the "main_image" resource is null; only
        // its content description depends on the resource.
        val result: MutableMap<String, View> = mutableMapOf(
            "main_image" to media
        )
        // Only the title gets this theme color on top of its own label options, so it wins over
        // any text color from the title resource.
        val productTextColor = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_light)
        }

        // All resources are looked up by key first; a null result means that asset is absent and
        // its view stays hidden.
        val main = resolvedAdForTemplate.getResolvedImageResource("main_image")
        val body = resolvedAdForTemplate.getResolvedLabelResource("body")
        val discount = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DISCOUNT)
        val title = resolvedAdForTemplate.getResolvedLabelResource("title")
        val newProduct = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL_NEW)
        val label = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL_PURCHASE)
        val icon = resolvedAdForTemplate.getResolvedImageResource("icon")
        val advertiser = resolvedAdForTemplate.getResolvedLabelResource("advertiser")
        val official = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_OFFICIAL)
        val star = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR)
        val starCount = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR_COUNT)
        val purchase = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_PURCHASE)
        val review = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_REVIEW)
        val save = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_SAVE)

        // main image
        nativeAdView.mediaView = media
        // Sets only the accessibility description; the image itself is shown through the media
        // view set on nativeAdView above.
        media.contentDescription = main?.let { it.getAltText() }

        // label
        this.label.visibility = GONE
        // Both the new-product and purchase labels share one view. When both are present, the
        // purchase label binds second and its text shows, while both keys map to the same view in
        // the result.
        if (newProduct != null) {
            this.label.bind(newProduct)
            nativeAdView.putCustomView(EXTRA_TEXT_KEY_LABEL_NEW, this.label)
            result[EXTRA_TEXT_KEY_LABEL_NEW] = this.label
        }
        if (label != null) {
            this.label.bind(label)
            nativeAdView.putCustomView(EXTRA_TEXT_KEY_LABEL_PURCHASE, this.label)
            result[EXTRA_TEXT_KEY_LABEL_PURCHASE] = this.label
        }

        // discount 할인율
        this.discount.visibility = GONE
        // The discount view is measured only by its text. When it is absent, the price takes the
        // full width and starts at the left edge (see measureAllChildrenWithRatio and onLayout).
        if (discount != null) {
            this.discount.bind(discount)
            nativeAdView.putCustomView(EXTRA_TEXT_KEY_DISCOUNT, this.discount)
            result[EXTRA_TEXT_KEY_DISCOUNT] = this.discount
        }

        // price 구매하려는 상품가격
        this.price.visibility = GONE
        // The "body" asset is shown as the price and registered as the ad's body view.
        if (body != null) {
            this.price.bind(body)
            nativeAdView.bodyView = this.price
            result["body"] = this.price
        }

        // title 구매하려는 상품명 최대 2줄
        this.product.visibility = GONE
        // The title's height is set by the chosen aspect-ratio case, not by the text, so a long
        // title is cut to the one or two lines that case allows.
        if (title != null) {
            this.product.bind(title)
            this.product.setTextColor(productTextColor)
            nativeAdView.titleView = this.product
            result["title"] = this.product
        }

        // store icon 스토어 아이콘
        storeIconContainer.visibility = GONE
        // store text 스토어명
        this.storeText.visibility = GONE
        // store brand (공식 스토어)
        storeBadge.visibility = GONE
        // The icon container is shown as soon as an icon resource exists. The bitmap arrives later
        // through the callback, so the icon may appear blank at first or stay blank if loading
        // fails.
        icon?.let {
            storeIconContainer.visibility = VISIBLE
            storeIcon.contentDescription = it.getAltText()
            // The dim overlay sits over the store icon and follows the same flag that dims the
            // media overlay.
            if (isMediaOverlayDimEnabled) {
                storeIconDimmedView.visibility = VISIBLE
            } else {
                storeIconDimmedView.visibility = GONE
            }
            // On failure only a warning is logged, so storeIcon keeps whatever drawable it had
            // before.
            ImageRequest2(it.image.uri).load(object: ImageCallback {
                override fun onFailure(request: ImageRequest2, e: Exception) {
                    NasLogger.warn(LOG_TAG, "Failed to load store icon.")
                }

                override fun onResponse(request: ImageRequest2, response: Bitmap) {
                    storeIcon.setImageDrawable(BitmapDrawable(context.resources, response))
                }
            })
            // The icon view is registered at once, before the image has loaded.
            nativeAdView.iconView = storeIcon
            result["icon"] = storeIcon
        }
        // The store text only needs the "advertiser" asset; getAspectRatioCase likewise uses only
        // this asset to decide whether the slot gets store height.
        advertiser?.let {
            storeText.bind(it)
            nativeAdView.advertiserView = storeText
            result["advertiser"] = storeText
        }
        // The official-store badge is hidden with the store row above and shows only when its own
        // resource exists.
        official?.let {
            this.storeBadge.bind(it)
            nativeAdView.putCustomView(EXTRA_TEXT_KEY_OFFICIAL, storeBadge)
            result[EXTRA_TEXT_KEY_OFFICIAL] = storeBadge
        }

        // 구매수 (Badge > 구매기록)
        purchaseBadge.visibility = GONE
        // Purchase, star, review and save badges each hide first and show only when their data is
        // present.
        purchase?.let {
            purchaseBadge.bind(it)
            nativeAdView.putCustomView(EXTRA_TEXT_KEY_PURCHASE, purchaseBadge)
            result[EXTRA_TEXT_KEY_PURCHASE] = purchaseBadge
        }

        // 평점, 리뷰수 (Badge > 리뷰, 별표)
        starBadge.isVisible = false
        // The star badge needs both the rating and its count; if either is missing it stays
        // hidden. getAspectRatioCase checks only the star key.
        if (star != null && starCount != null) {
            val starTextColor = star.labelOption.getTextColor(context)
            val starCountTextColor = starCount.labelOption.getTextColor(context)
            val badgeBorderColor = star.labelOption.getBorderColor(context)
            starBadge.isVisible = true

            // The rating and count fill the two %s slots, and the "{star}" and "{dot}"
            // placeholders stay in the text as literal markers. measureAllChildrenWithRatio later
            // covers them with image spans.
            starBadge.setText(STAR_BADGE_SPANNABLE_TEXT.format(star.text, starCount.text), TextView.BufferType.SPANNABLE)
            // With "4.8", starTextEnd is 6 + 3 = 9 and starCountStart is 9 + 5 = 14, the index
            // just past "{dot}".
            val starTextEnd = 6 + star.text.toString().length
            val starCountStart = starTextEnd + 5

            // The span offsets depend on STAR_BADGE_SPANNABLE_TEXT. "{star}" fills 0..6, the
            // star text follows, then "{dot}", and the count runs from after "{dot}" to the end.
            // For example, "4.8" and "1,234" give "{star}4.8{dot}1,234", which is 19 characters
            // long. The offsets follow the length of the star text. The text is set as SPANNABLE,
            // so the cast holds.
            with(starBadge.text as Spannable) {
                if (starTextColor != null) {
                    setSpan(ForegroundColorSpan(starTextColor.toInt()), 6, starTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // star text
                }
                setSpan(StyleSpan(Typeface.BOLD), 6, starTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // star text
                if (starCountTextColor != null) {
                    setSpan(ForegroundColorSpan(starCountTextColor), starCountStart, starBadge.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // star count text
                }
            }
            // The border color comes from the rating's options, not the count's.
            badgeBorderColor?.let { starBadge.setBorderColor(it.toInt()) }

            nativeAdView.putCustomView(EXTRA_TEXT_KEY_STAR, starBadge)
            result[EXTRA_TEXT_KEY_STAR] = starBadge
        }

        // Review Badge (Badge > 리뷰수)
        reviewBadge.isVisible = false
        // The review and save badges bind like the other text views; their order in the badge row
        // comes from getBadgeViewListByOrder.
        review?.let {
            reviewBadge.bind(it)
            nativeAdView.putCustomView(EXTRA_TEXT_KEY_REVIEW, reviewBadge)
            result[EXTRA_TEXT_KEY_REVIEW] = reviewBadge
        }

        // 찜개수 (Badge > 찜)
        saveBadge.isVisible = false
        save?.let {
            saveBadge.bind(it)
            nativeAdView.putCustomView(EXTRA_TEXT_KEY_SAVE, saveBadge)
            result[EXTRA_TEXT_KEY_SAVE] = saveBadge
        }

        // Keys are absent for hidden views, apart from "main_image", which is always present.
        return result
    }

    /**
     * Measures children in a fixed order because later widths depend on earlier ones. Discount is
     * measured before price, and the store icon and badge before the store text.
     */
    override fun measureAllChildrenWithRatio(widthSize: Int, heightSize: Int) {
        // For example, with density 2 the base width is 354 px. A 708 px slot gives a ratio of 2,
        // so the 12 dp label text becomes 12·2·2 = 48 px.
        val ratio = widthSize / baseWidthInPixels.toFloat()

        // Media Container & Media View
        mediaContainer.measureExactly(widthSize, widthSize)

        // Label
        val labelHorizontalPadding = LABEL_BASE_PADDING_HORIZONTAL_IN_DP.toScaled(ratio).toInt()
        val labelVerticalPadding = LABEL_BASE_PADDING_VERTICAL_IN_DP.toScaled(ratio).toInt()
        label.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            LABEL_BASE_TEXT_SIZE_IN_DP.toScaled(ratio)
        )
        label.setPadding(
            labelHorizontalPadding,
            labelVerticalPadding,
            labelHorizontalPadding,
            labelVerticalPadding
        )
        // The label is measured at its natural size with the scaled padding included, and is
        // placed over the image in onLayout.
        label.measureUnspecified(widthSize, heightSize)

        // Discount & Price
        val discountFontSizeInPixel = DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP.toScaled(ratio)
        val discountPriceHeightInPx = DISCOUNT_PRICE_HEIGHT_IN_DP.toScaled(ratio).toInt()
        val discountMarginRightInPx =
            DISCOUNT_BASE_MARGIN_RIGHT_IN_DP.toScaled(ratio)
        discount.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountFontSizeInPixel)
        discount.measureUnspecified(
            widthSize,
            discountPriceHeightInPx
        )
        // Measured twice: first to find the natural text width, then fixed to that width at the
        // scaled 22 dp row height, so discount and price share one row height.
        discount.measureExactly(discount.measuredWidth, discountPriceHeightInPx)
        // The price gets what is left after the discount and its right margin. For example, with a
        // 354 px width, a 70 px discount and an 8 px margin, the price width is 276 px. With no
        // discount width, the full width is used.
        val priceWidthSize: Int = when {
            discount.measuredWidth > 0 -> {
                (widthSize - discount.measuredWidth - discountMarginRightInPx).toInt()
            }

            else -> {
                widthSize
            }
        }
        price.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountFontSizeInPixel)
        price.measureUnspecified(
            priceWidthSize,
            discountPriceHeightInPx
        )
        // The price keeps its natural width capped by priceWidthSize, and its height is set to the
        // shared row height.
        price.measureExactly(price.measuredWidth, discountPriceHeightInPx)

        // Product
        val productHeightInPixel =
            when (aspectRatioCase?.productLineCount) {
                // The title height comes from the aspect-ratio case chosen before binding, not
                // from the bound text. Zero lines, or no case, gives a zero-height title.
                1 -> {
                    PRODUCT_BASE_1_LINE_HEIGHT_IN_DP.toScaled(ratio)
                        .toInt()
                }

                2 -> {
                    PRODUCT_BASE_2_LINE_HEIGHT_IN_DP.toScaled(ratio)
                        .toInt()
                }

                else -> {
                    0
                }
            }
        product.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            PRODUCT_BASE_TEXT_SIZE_IN_DP.toScaled(ratio)
        )
        // Fixed at the full width and the case height, so the title text is clipped to one or two
        // lines.
        product.measureExactly(widthSize, productHeightInPixel)

        // Store Icon, Text, Badge
        val storeMarginHorizontalInPx = STORE_BASE_MARGIN_TOP_IN_DP.toScaled(ratio)
        // The store row is 24 dp tall and the icon is a 24 dp square at base scale. The horizontal
        // gap reuses the 4 dp top margin value.
        val storeIconSizeInPx =
            STORE_ICON_BASE_SIZE_IN_DP.toScaled(ratio).toInt()
        val storeHeightInPx = STORE_BASE_HEIGHT_IN_DP.toScaled(ratio).toInt()
        val storeBadgeVerticalMarginInPx =
            STORE_BADGE_BASE_MARGIN_VERTICAL_IN_DP.toScaled(ratio)
                .toInt()
        val storeBadgeHorizontalPaddingInPx =
            STORE_BADGE_BASE_PADDING_HORIZONTAL_IN_DP.toScaled(ratio)
                .toInt()
        val storeBadgeVerticalPaddingInPx =
            STORE_BADGE_BASE_PADDING_VERTICAL_IN_DP.toScaled(ratio)
                .toInt()
        this@ShoppingSearchView.storeText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            STORE_BASE_TEXT_SIZE_IN_DP.toScaled(ratio)
        )
        storeBadge.setPadding(
            storeBadgeHorizontalPaddingInPx,
            storeBadgeVerticalPaddingInPx,
            storeBadgeHorizontalPaddingInPx,
            storeBadgeVerticalPaddingInPx,
        )
        storeBadge.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            STORE_BADGE_BASE_TEXT_SIZE_IN_DP.toScaled(ratio)
        )
        storeIconContainer.measureExactly(storeIconSizeInPx, storeIconSizeInPx)
        // The store badge is given the row height minus the top and bottom margins (24 − 2·4 = 16
        // dp at base scale), and onLayout offsets it by one margin so it sits centered in the row.
        storeBadge.measureUnspecified(
            widthSize,
            storeHeightInPx - 2 * storeBadgeVerticalMarginInPx
        )
        // The store text gets the width left after the icon and badge, minus one gap for each of
        // them that has width. For example, 354 − 60 − 48 − 2·8 = 230 px.
        val storeTextWidthSize = (widthSize.toFloat() - storeBadge.measuredWidth
            .toFloat() - storeIconContainer.measuredWidth) - listOf(
            storeIconContainer.measuredWidth,
            storeBadge.measuredWidth
        ).count {
            it > 0
        } * storeMarginHorizontalInPx
        // Measured unspecified within the remaining width, then fixed to the row height while
        // keeping the resulting width.
        this.storeText.measureUnspecified(
            storeTextWidthSize.toInt(),
            heightSize
        )
        this@ShoppingSearchView.storeText.measureExactly(
            this@ShoppingSearchView.storeText.measuredWidth,
            storeHeightInPx
        )

        // Badge (구매, 별표, 리뷰, 저장)
        val badgeCellHeight = BADGE_BASE_HEIGHT_IN_DP.toScaled(ratio).toInt()
        // Badges are measured in display order. Each one keeps its natural width and is forced to
        // the 18 dp cell height; its vertical padding is kept as is.
        val badgeHorizontalPadding =
            BADGE_BASE_PADDING_HORIZONTAL_IN_DP.toScaled(ratio).toInt()
        getBadgeViewListByOrder().forEach { badge ->
            badge.setPadding(
                badgeHorizontalPadding,
                badge.paddingTop,
                badgeHorizontalPadding,
                badge.paddingBottom,
            )
            badge.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                BADGE_BASE_TEXT_SIZE_IN_DP.toScaled(ratio)
            )
            badge.measureUnspecified(widthSize, heightSize)
            badge.measureExactly(badge.measuredWidth, badgeCellHeight)
        }
        // The star badge is measured again here, after its placeholders are replaced by drawables,
        // because the image spans change its width.
        starBadge.apply {
            val iconSizeInPixel = STAR_BADGE_BASE_STAR_SIZE_IN_DP.toScaled(ratio).toInt()
            val dotSizeInPixel = STAR_BADGE_BASE_DOT_SIZE_IN_DP.toScaled(ratio).toInt()
            val dotHorizontalMarginInPixel = STAR_BADGE_BASE_PADDING_HORIZONTAL_IN_DP.toScaled(ratio)

            // This replaces the literal "{star}" (0..6) and "{dot}" (after the star text) placeholders with
            // drawables sized for the current ratio. It relies on the text and offsets laid down
            // in bindAndGetClickableViewsInternal, so it must run after binding.
            val starSpannable = text as? Spannable
            // The search starts at index 6 so the "{star}" marker itself is skipped. dotStart is
            // −1 when the text is not a Spannable or has no "{dot}" marker, for example when the
            // badge was never bound, and then no image spans are set.
            val dotStart = starSpannable?.indexOf("{dot}", 6) ?: -1
            // Both spans are set again on every measure pass, with sizes for the current ratio.
            if (starSpannable != null && dotStart >= 0) with(starSpannable) {
                setSpan(
                    MarginImageSpan(
                        context = context,
                        drawableRes = R.drawable.gfp__ad__badge_rating_star,
                        drawableBound = Rect(0, 0, iconSizeInPixel, iconSizeInPixel),
                        marginRight = dotHorizontalMarginInPixel,
                    ),
                    0,
                    6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // Star icon

                setSpan(
                    MarginImageSpan(
                        context = context,
                        drawableRes = if (isDarkMode) R.drawable.gfp__ad__badge_rating_dot_dark else R.drawable.gfp__ad__badge_rating_dot_light,
                        drawableBound = Rect(0, 0, dotSizeInPixel, dotSizeInPixel),
                        marginLeft = dotHorizontalMarginInPixel,
                        marginRight = dotHorizontalMarginInPixel,
                    ),
                    dotStart,
                    dotStart + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // Dot
            }

            // The first pass gives the width with the drawables in place; the second fixes that
            // width and the shared badge cell height.
            measureUnspecified(
                widthSize,
                heightSize
            )
            measureExactly(starBadge.measuredWidth, badgeCellHeight)
        }
    }

    /**
     * Places children top to bottom. lastBottom follows the lowest visible block so far, so a
     * hidden price or title does not leave a gap. Each row's top is that bottom plus a scaled
     * margin.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the measured width in dp over 177 dp. This matches the pixel ratio used in
        // measuring, so margins scale the same way as sizes.
        val ratio = measuredWidthInDp / baseWidthInDp
        var childTop: Int
        var childLeft = l

        // Media Container & Media View
        mediaContainer.layoutAt(childLeft, t)

        // Label
        childTop =
            t + LABEL_BASE_MARGIN_IN_DP.toScaled(ratio).toInt()
        childLeft =
            l + LABEL_BASE_MARGIN_IN_DP.toScaled(ratio).toInt()
        label.layoutAt(childLeft, childTop)

        // Discount & Price
        // bottom of the last visible view above the next row
        var lastBottom = mediaContainer.bottom
        // The discount and price row always starts below the square image, whatever the overlaid
        // label does.
        childTop = lastBottom +
                DISCOUNT_PRICE_MARGIN_TOP_IN_DP.toScaled(ratio).toInt()
        childLeft = l
        // Baselines are offsets from each view's top. With both views placed at childTop, moving
        // the discount down by the gap lines up its baseline with the price's. For example, if the
        // price baseline is 18 and the discount's is 15, the discount moves down 3 px.
        val stringBaseLineGap = price.baseline - discount.baseline
        val discountTop = when {
            stringBaseLineGap != 0 -> {
                childTop + stringBaseLineGap
            }

            else -> {
                childTop
            }
        }
        discount.layoutAt(childLeft, discountTop)
        // The price follows the discount plus its right margin, or starts at the left edge when
        // the discount has no width, matching the width given in measuring.
        childLeft = when {
            discount.measuredWidth > 0 -> {
                l + discount.measuredWidth +
                        DISCOUNT_BASE_MARGIN_RIGHT_IN_DP.toScaled(ratio).toInt()
            }

            else -> {
                l
            }
        }
        price.layoutAt(childLeft, childTop)

        // Product
        if (price.visibility == VISIBLE) {
            // lastBottom advances only past visible views, so a missing price puts the title
            // directly under the image margin.
            lastBottom = price.bottom
        }
        // The title is laid out even when hidden; its place still follows lastBottom.
        childTop = lastBottom +
                PRODUCT_BASE_MARGIN_TOP_IN_DP.toScaled(ratio).toInt()
        childLeft = l
        product.layoutAt(childLeft, childTop)

        // Store Icon, Text, Badge
        if (product.visibility == VISIBLE) {
            lastBottom = product.bottom
        }
        // The store row top, and 4 dp reused as the horizontal gap between the icon, text and
        // badge.
        childTop = lastBottom + STORE_BASE_MARGIN_TOP_IN_DP.toScaled(ratio).toInt()
        var defaultMarginHorizontal =
            STORE_BASE_MARGIN_TOP_IN_DP.toScaled(ratio).toInt()
        // All three store views share this top; only the badge is then pushed down by its vertical
        // margin.
        val childTopForAlignStore = childTop
        // The X offsets are relative to l. The text starts after the icon and a gap if the icon
        // has width; the badge starts after the text and a gap if the text has width.
        val store1PositionX =
            0 + when {
                storeIconContainer.measuredWidth > 0 -> {
                    storeIconContainer.measuredWidth + defaultMarginHorizontal
                }

                else -> {
                    0
                }
            }
        val store2PositionX =
            store1PositionX + when {
                storeText.measuredWidth > 0 -> {
                    storeText.measuredWidth + defaultMarginHorizontal
                }

                else -> {
                    0
                }
            }
        childTop = childTopForAlignStore
        childLeft = l
        storeIconContainer.layoutAt(childLeft, childTop)
        childTop = childTopForAlignStore
        childLeft = l + store1PositionX
        storeText.layoutAt(childLeft, childTop)
        // Moving the badge down by one margin centers it in the 24 dp row, because it was measured
        // 2 margins shorter.
        childTop =
            childTopForAlignStore + STORE_BADGE_BASE_MARGIN_VERTICAL_IN_DP.toScaled(ratio)
                .toInt()
        childLeft = l + store2PositionX
        storeBadge.layoutAt(childLeft, childTop)

        // Badge (구매, 별표, 리뷰, 저장)
        childTop =
            when {
                // Badges go below the store text when it is visible. Otherwise they go below the
                // last visible block, so a visible icon or store badge alone does not push them
                // down.
                storeText.visibility == VISIBLE -> {
                    storeText.bottom
                }

                else -> {
                    lastBottom
                }
            } + BADGE_BASE_MARGIN_TOP_IN_DP.toScaled(ratio).toInt()
        // From here on, defaultMarginHorizontal is the gap between badges instead of the store-row
        // gap.
        defaultMarginHorizontal =
            BADGE_BASE_MARGIN_HORIZONTAL_IN_DP.toScaled(ratio).toInt()
        // Badges are laid out left to right in the order purchase, star, review, save, each
        // followed by a gap when it has width.
        var badgePositionX = l
        getBadgeViewListByOrder().forEach { badge ->
            badge.layoutAt(badgePositionX, childTop)

            /*
                Badge의 width가 부모의 width를 넘어갈 경우, 간단하게 GONE 처리.
            */
            if (badgePositionX + badge.measuredWidth > baseWidthInDp.toScaled(ratio)) {
                // The limit is the scaled base width, roughly the slot width in px. A badge whose
                // right edge would pass it is hidden but keeps its measured width.
                badge.isVisible = false
            }

            // Zero-width badges add no gap, so absent badges leave no holes in the row.
            badgePositionX += badge.measuredWidth + when {
                badge.measuredWidth > 0 -> {
                    defaultMarginHorizontal
                }

                else -> {
                    0
                }
            }
        }
    }

    /**
     * Converts a dp constant to px with the context density and then multiplies by the width
     * ratio. For example, 4 dp at density 2 and ratio 1.5 gives 12 px.
     */
    private fun Float.toScaled(ratio: Float): Float = context.dpToPxFloat(this) * ratio

    /**
     * The single source of badge order; both measuring and layout go through this list, so
     * reordering it changes the row in both.
     */
    private fun getBadgeViewListByOrder(): List<NasTextView> {
        return listOf(
            this@ShoppingSearchView.purchaseBadge,
            this@ShoppingSearchView.starBadge,
            this@ShoppingSearchView.reviewBadge,
            this@ShoppingSearchView.saveBadge
        )
    }

    /**
     * Shows the view, sets its text and applies only the options that are present. Missing colors
     * keep the view's current value, and bold is only ever turned on, never reset.
     */
    private fun NasTextView.bind(label: LabelResource) {
        val isStyleBold = label.labelOption.isBold()
        val textColor = label.labelOption.getTextColor(context)
        val bgColor = label.labelOption.getBgColor(context)
        val borderColor = label.labelOption.getBorderColor(context)

        isVisible = true
        text = label.text
        if (isStyleBold) setTypeface(null, Typeface.BOLD)
        textColor?.let { setTextColor(it.toInt()) }
        bgColor?.let { setBackgroundColor(it.toInt()) }
        borderColor?.let { setBorderColor(it.toInt()) }
    }

    /**
     * A11y 를 고려한 contentDescription 넘겨주기
     * **/
    override fun getCustomContentDescription(): CharSequence {
        // Builds the accessibility text from the views in visual order, from the label down to the
        // save badge.
        val starStrTemplate = resources.getString(R.string.gfp__ad__shopping_search_star)
        val reviewStrTemplate = resources.getString(R.string.gfp__ad__shopping_search_review)
        // In the star badge text, the localized rating and review strings replace the literal
        // placeholders. For example, "{star}4.8{dot}1,234" becomes the star string, "4.8", the
        // review string, then "1,234".
        val outList = listOf(
            label.getContentText(),
            media.contentDescription,
            discount.getContentText(),
            price.getContentText(),
            product.getContentText(),
            storeIcon.contentDescription,
            storeText.getContentText(),
            storeBadge.getContentText(),
            purchaseBadge.getContentText(),
            starBadge.getContentText()?.replace(Regex("""\{star\}"""), starStrTemplate)?.replace(Regex("""\{dot\}"""), reviewStrTemplate),
            reviewBadge.getContentText(),
            saveBadge.getContentText(),
        )

        // Null or blank entries, such as hidden or empty views, are dropped before joining with
        // single spaces.
        return outList.filterNot { it.isNullOrBlank() }.joinToString(separator = " ")
    }

    /**
     * One case for each combination of title line count (0, 1 or 2), store row and badge row, 12
     * in all. baseHeightInDp is the slot height at the 177 dp base width; it grows from 207 dp
     * with nothing extra to 311 dp with two title lines, a store row and badges.
     */
    enum class ShoppingSearchCase(
        override val baseHeightInDp: Float,
        val productLineCount: Int,
        val hasStore: Boolean,
        val hasBadge: Boolean
    ) : SlotNativeTemplateView.AspectRatioCase {
        /**
         * Cases with 0 product lines give the title a zero height in measureAllChildrenWithRatio.
         */
        NON_PRODUCT(207f, 0, false, false),
        NON_PRODUCT_WITH_STORE(235f, 0, true, false),
        NON_PRODUCT_WITH_BADGE(233f, 0, false, true),
        NON_PRODUCT_WITH_STORE_BADGE(261f, 0, true, true),

        PRODUCT_1_LINE(234f, 1, false, false),
        PRODUCT_1_LINE_WITH_STORE(261.5f, 1, true, false),
        PRODUCT_1_LINE_WITH_BADGE(260f, 1, false, true),
        PRODUCT_1_LINE_WITH_STORE_BADGE(288f, 1, true, true),

        PRODUCT_2_LINE(257f, 2, false, false),
        PRODUCT_2_LINE_WITH_STORE(284.5f, 2, true, false),
        PRODUCT_2_LINE_WITH_BADGE(283f, 2, false, true),
        PRODUCT_2_LINE_WITH_STORE_BADGE(311f, 2, true, true),
        ;

        /**
         * Every case shares the view's base width, so only the height differs between cases.
         */
        override val baseWidthInDp = BASE_WIDTH_IN_DP
    }

    companion object {
        /**
         * Used only for the warning when the store icon fails to load.
         */
        private val LOG_TAG = ShoppingSearchView::class.java.simpleName
        /**
         * Asset keys looked up on the resolved ad. The same strings are used as custom view keys
         * and as keys in the returned map.
         */
        private const val EXTRA_TEXT_KEY_LABEL_NEW = "newproduct"
        private const val EXTRA_TEXT_KEY_LABEL_PURCHASE = "labeltext"
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"
        private const val EXTRA_TEXT_KEY_OFFICIAL = "official"
        private const val EXTRA_TEXT_KEY_STAR = "star"
        private const val EXTRA_TEXT_KEY_STAR_COUNT = "starcount"
        private const val EXTRA_TEXT_KEY_PURCHASE = "purchase"
        private const val EXTRA_TEXT_KEY_REVIEW = "review"
        private const val EXTRA_TEXT_KEY_SAVE = "zzim"
        /**
         * The placeholders are fixed-width anchors for the spans. "{star}" is 6 characters and
         * "{dot}" is 5, so the star text starts at 6 and "{dot}" follows the star text.
         */
        private const val STAR_BADGE_SPANNABLE_TEXT = "{star}%s{dot}%s"

        /**
         * All the dp constants below are values at this width and are scaled by the actual width
         * over this one.
         */
        private const val BASE_WIDTH_IN_DP = 177f

        private const val LABEL_BASE_MARGIN_IN_DP = 8f
        private const val LABEL_BASE_PADDING_HORIZONTAL_IN_DP = 8f
        private const val LABEL_BASE_PADDING_VERTICAL_IN_DP = 6f
        private const val LABEL_BASE_TEXT_SIZE_IN_DP = 12f

        private const val DISCOUNT_PRICE_MARGIN_TOP_IN_DP = 8f
        private const val DISCOUNT_BASE_MARGIN_RIGHT_IN_DP = 4f
        private const val DISCOUNT_PRICE_HEIGHT_IN_DP = 22f
        private const val DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP = 15f

        private const val PRODUCT_BASE_MARGIN_TOP_IN_DP = 4f
        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP = 16f
        private const val PRODUCT_BASE_1_LINE_HEIGHT_IN_DP = 23f
        private const val PRODUCT_BASE_2_LINE_HEIGHT_IN_DP = 46f
        /**
         * Used only in getAspectRatioCase to estimate the title's line count; this line spacing is
         * not set on the title view here.
         */
        private const val PRODUCT_TEXT_LINE_SPACING_MULTIPLIER = 1.25f

        private const val STORE_BASE_MARGIN_TOP_IN_DP = 4f
        private const val STORE_BASE_HEIGHT_IN_DP = 24f
        private const val STORE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val STORE_ICON_BASE_SIZE_IN_DP = 24f
        private const val STORE_BASE_TEXT_SIZE_IN_DP = 15f

        private const val STORE_BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val STORE_BADGE_BASE_PADDING_VERTICAL_IN_DP = 2f
        private const val STORE_BADGE_BASE_MARGIN_VERTICAL_IN_DP = 4f
        private const val STORE_BADGE_BASE_TEXT_SIZE_IN_DP = 11f

        private const val BADGE_BASE_TEXT_SIZE_IN_DP = 12f
        private const val BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val BADGE_BASE_MARGIN_TOP_IN_DP = 8f
        private const val BADGE_BASE_MARGIN_HORIZONTAL_IN_DP = 4f
        private const val BADGE_BASE_HEIGHT_IN_DP = 18f
        private const val STAR_BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 2f
        private const val STAR_BADGE_BASE_STAR_SIZE_IN_DP = 11f
        private const val STAR_BADGE_BASE_DOT_SIZE_IN_DP = 3f

        fun getAspectRatioCase(viewGroup: ViewGroup, resolvedAd: ResolvedAd, indexInSlots: Int): ShoppingSearchCase? {
            // Picks the case from the ad data before any view is bound. Line count, store and
            // badge each match one field of ShoppingSearchCase.
            val context = viewGroup.context
            // title 구매하려는 상품명 최대 2줄
            val productTextLayoutParams = TextLayoutMeasure.from(
                NasTextView(context)
            ).copy(
                paint = TextPaint().apply { textSize = context.dpToPxFloat(16f) },
                width = context.dpToPxInt(BASE_WIDTH_IN_DP),
                lineSpacingMultiplier = PRODUCT_TEXT_LINE_SPACING_MULTIPLIER
            )
            val title = resolvedAd.getResolvedLabelResource("title")

            // The title is measured with a 16 dp paint at the full 177 dp width, the same as the
            // title text size at base scale, and capped at 2. A missing title counts as 0 lines.
            val productLine = title?.text?.let {
                TextLayoutMeasure.lineCount(productTextLayoutParams, it).coerceAtMost(2)
            } ?: 0

            // Only the advertiser asset decides the store row; an icon or official badge alone
            // does not add store height.
            val hasStore = resolvedAd.getResolvedLabelResource("advertiser") != null
            // The badge row counts if any of star, purchase, review or save exists.
            val hasBadge = listOf(
                // Badge (구매, 별표, 리뷰, 저장)
                resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR),
                resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_PURCHASE),
                resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_REVIEW),
                resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_SAVE),
            ).any { it != null }

            // All 12 combinations exist as cases, so a line count from 0 to 2 always finds one;
            // find returns null only if nothing matches.
            return ShoppingSearchCase.values().find { case ->
                case.productLineCount == productLine && case.hasStore == hasStore && case.hasBadge == hasBadge
            }
        }
    }
}
