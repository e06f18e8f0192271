/*
 * Binds a native ad into a template laid out as a media area, a call-to-action strip and a
 * description block, stacked top to bottom and centered horizontally. Binding fills the texts and
 * both CTA buttons from resolved ad resources, hides empty sections and applies a light or dark
 * theme. It also starts a visibility observer that fades the non-highlighted CTA button's alpha
 * from 1 to 0 while half the view is visible. Measuring picks or reuses a ratio case that supplies
 * sizes, paddings and text sizes, and onLayout stacks the containers using the measured heights.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.annotation.ColorInt as ColorInt2
import app.device.ViewMeasureUtils
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.visibility.ViewObserver
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.LazySlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.mediation.nda.R
import ads.animation.AnimationInterpolators
import shadow.ViewExt

internal class NaverTodayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LazySlotNativeTemplateView<NaverTodayRatioCase>(context, attrs, defStyleAttr), ViewExt {

    companion object {
        /**
         * Passed as visibilityTimeMillis to the visibility observer set up during binding.
         */
        private const val CTA_HIGHLIGHT_TRIGGER_TIME_MS = 0L

        /**
         * The result depends only on parent; resolvedAd and indexInSlots are not read.
         */
        fun getAspectRatioCase(
            parent: ViewGroup,
            resolvedAd: ResolvedAd,
            indexInSlots: Int
        ): NaverTodayRatioCase {
            return NaverTodayRatioCase.create(parent)
        }
    }

    /**
     * These lookups resolve against the layout inflated in init, so they are only valid once
     * construction has finished.
     */
    private val mediaContainer by lazy { findViewById<NasFrameLayout>(R.id.media_container) }
    private val descContainer by lazy { findViewById<ViewGroup>(R.id.desc_container) }
    private val desc1Text by lazy { findViewById<TextView>(R.id.gfp__ad__naver_today_desc1_text) }
    private val desc2Text by lazy { findViewById<TextView>(R.id.gfp__ad__naver_today_desc2_text) }
    private val descQuoteImage by lazy { findViewById<ImageView>(R.id.gfp__ad__naver_today_desc_quote) }

    private val ctaContainer by lazy { findViewById<ViewGroup>(R.id.gfp__ad__naver_today_cta_container) }
    private val ctaNotHighlighted by lazy {
        findViewById<NaverTodayCtaButton>(R.id.gfp__ad__naver_today_cta_not_highlighted)
    }
    private val ctaHighlighted by lazy {
        findViewById<NaverTodayCtaButton>(R.id.gfp__ad__naver_today_cta_highlighted)
    }

    internal val media by lazy { findViewById<GfpMediaView>(R.id.media) }

    private var impressionObserver: ViewObserver? = null
    /**
     * Runs from 1 to 0 over 400 ms, writing each frame's value into the non-highlighted button's
     * alpha, so a finished run leaves it fully transparent until resetHighlight restores it.
     */
    private val ctaHighlightAnimator: ValueAnimator = ValueAnimator.ofFloat(1F, 0F).apply {
        duration = 400
        interpolator = AnimationInterpolators.STANDARD
        addUpdateListener {
            val alpha = it.animatedValue as Float
            ctaNotHighlighted.alpha = alpha
        }
    }

    /**
     * Stays 0 until a ratio case is stored by measuring, so layout before that centers on zero
     * content width.
     */
    private val contentWidthInPixels
        get() = aspectRatioCase?.contentWidthInPx ?: 0

    init {
        inflate(context, R.layout.gfp__ad__naver_today_view, this)
    }

    /**
     * Cancelling first makes a repeated visible event restart the fade from full opacity instead
     * of letting an earlier run continue.
     */
    private fun animateHighlight() {
        ctaHighlightAnimator.cancel()
        ctaHighlightAnimator.start()
    }

    /**
     * The CTA strip hides when there is no CTA label text; the description block hides only when
     * title and body are both missing.
     */
    private fun hideMissingElements(resolvedAdForTemplate: ResolvedAdForTemplate) {
        val callToActionText = resolvedAdForTemplate.getResolvedLabelResource("call_to_action")?.text
        ctaContainer.isVisible = callToActionText != null

        val titleText = resolvedAdForTemplate.getResolvedLabelResource("title")?.text
        val bodyText = resolvedAdForTemplate.getResolvedLabelResource("body")?.text
        descContainer.isVisible = !(titleText == null && bodyText == null)
    }

    private fun resetHighlight() {
        ctaHighlightAnimator.cancel()
        ctaNotHighlighted.alpha = 1F
    }

    /**
     * The clickable map still lists hidden views; hiding happens first so visibility matches the
     * resources before the texts are filled.
     */
    override fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ): Map<String, View> {
        hideMissingElements(resolvedAdForTemplate)
        nativeAdView.mediaView = media
        val clickableViews = mapOf(
            "main_image" to media,
            "call_to_action" to ctaContainer,
            "title" to desc1Text,
            "body" to desc2Text
        )

        media.contentDescription = resolvedAdForTemplate.getResolvedImageResource("main_image")
            ?.getAltText()

        val cta = resolvedAdForTemplate.getResolvedLabelResource("call_to_action")

        ctaNotHighlighted.apply {
            labelResource = cta
            highlighted = false
            // Restored to 1 because an earlier bind may have left this button faded out.
            alpha = 1F
        }

        // The highlighted button is always DARK; the theme below changes only the non-highlighted
        // button's style.
        ctaHighlighted.apply {
            style = NaverTodayCtaButton.Style.DARK
            labelResource = cta
            highlighted = true
        }

        // Highlight the CTA while at least half of this view is visible.
        impressionObserver?.stop()
        // The previous observer is stopped first so repeated binds don't leave several observers
        // driving the same animator; when the entry is no longer visible the button is reset to
        // full opacity.
        impressionObserver = ViewObserver.observeRatioTime(
            observer = this,
            visibilityRatio = 0.5,
            visibilityTimeMillis = CTA_HIGHLIGHT_TRIGGER_TIME_MS
        ) { _, entry ->
            if (entry.isVisible()) {
                animateHighlight()
            } else {
                resetHighlight()
            }
        }.apply { start() }

        // A missing title or body sets null text, which shows as empty while the container may
        // stay visible because of the other field.
        desc1Text.text =
            resolvedAdForTemplate.getResolvedLabelResource("title")?.text
        desc2Text.text =
            resolvedAdForTemplate.getResolvedLabelResource("body")?.text

        (if (isDarkMode) ThemeResource.Dark else ThemeResource.Light)
            .apply(this)

        return clickableViews
    }

    override val baseHeightInPixels: Int get() {
        return aspectRatioCase?.baseHeightInPx ?: 0
    }

    override val baseWidthInPixels: Int get() {
        return aspectRatioCase?.baseWidthInPx ?: 0
    }

    /**
     * Null and blank parts are dropped, e.g. alt text "Photo", CTA "Buy", blank title and body
     * "Now" give "Photo Buy Now".
     */
    override fun getCustomContentDescription(): CharSequence {
        val descriptions = listOf(
            media.contentDescription,
            ctaNotHighlighted.getText(),
            desc1Text.text,
            desc2Text.text
        )
        val allDescription = descriptions.mapNotNull { description ->
            description.takeUnless(CharSequence?::isNullOrBlank)
        }
        return allDescription.joinToString(separator = " ")
    }

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // The stored case is reused only when its base width and height equal the requested size;
        // otherwise a new case is created from this view.
        val ntrc = aspectRatioCase?.takeIf { it.baseWidthInPx == width && it.baseHeightInPx == height }
            ?: NaverTodayRatioCase.create(this)

        measureAllChildrenWithRatio(ntrc, width, height)

        // Stored after measuring, so baseWidthInPixels, baseHeightInPixels and onLayout read the
        // case the children were measured with.
        aspectRatioCase = ntrc
    }

    /**
     * Paddings, text sizes and button ratio settings are applied before measuring so each
     * container is measured exactly at content width with its case height.
     */
    private fun measureAllChildrenWithRatio(ntrc: NaverTodayRatioCase, width: Int, height: Int) {
        descContainer.run {
            ntrc.descContainerPadding.set(this)
        }
        desc1Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ntrc.desc1TextSizeDp)
        desc2Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ntrc.desc2TextSizeDp)

        ctaNotHighlighted.applyRatioCase(ntrc)
        ctaHighlighted.applyRatioCase(ntrc)

        ViewMeasureUtils.measureExactly(mediaContainer, ntrc.contentWidthInPx, ntrc.mediaHeight)
        ViewMeasureUtils.measureExactly(ctaContainer, ntrc.contentWidthInPx, ntrc.ctaContainerHeight)
        ViewMeasureUtils.measureExactly(descContainer, ntrc.contentWidthInPx, ntrc.descContainerHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The horizontal offset centers the content, e.g. r - l = 400 and content width 360 give
        // xOffset 20.
        val xOffset = (r - l - contentWidthInPixels) / 2
        mediaContainer.layoutAt(xOffset, 0)
        // Each container starts where the previous ones end, e.g. media height 200 and CTA height
        // 48 put the description at 248.
        ctaContainer.layoutAt(xOffset, mediaContainer.measuredHeightCompat)
        descContainer.layoutAt(xOffset, mediaContainer.measuredHeightCompat + ctaContainer.measuredHeightCompat)
    }

    /**
     * The colors are R.color resource ids, resolved to actual colors through
     * ContextCompat.getColor inside apply.
     */
    interface ThemeResource {
        @get:ColorInt2
        val textColor: Int
        val ctaStyle: NaverTodayCtaButton.Style

        @get:ColorInt2
        val descQuoteColor: Int

        /**
         * Colors both description texts, sets the non-highlighted CTA style and tints the quote
         * image; the highlighted button keeps the style set during binding.
         */
        fun apply(target: NaverTodayView) {
            fun setTextColor(view: TextView, @ColorInt2 colorInt2: Int) {
                view.setTextColor(ContextCompat.getColor(view.context, colorInt2))
            }

            setTextColor(target.desc1Text, textColor)
            setTextColor(target.desc2Text, textColor)
            target.ctaNotHighlighted.style = ctaStyle
            target.descQuoteImage.setColorFilter(ContextCompat.getColor(target.context, descQuoteColor))
        }

        object Light : ThemeResource {
            override val textColor: Int = R.color.gfp__ad__naver_today_text_color_light
            override val ctaStyle: NaverTodayCtaButton.Style = NaverTodayCtaButton.Style.LIGHT
            override val descQuoteColor: Int = R.color.gfp__ad__naver_today_desc_quote_color_light
        }

        object Dark : ThemeResource {
            override val textColor: Int = R.color.gfp__ad__naver_today_text_color_dark
            override val ctaStyle: NaverTodayCtaButton.Style = NaverTodayCtaButton.Style.DARK
            override val descQuoteColor: Int = R.color.gfp__ad__naver_today_desc_quote_color_dark
        }
    }
}
