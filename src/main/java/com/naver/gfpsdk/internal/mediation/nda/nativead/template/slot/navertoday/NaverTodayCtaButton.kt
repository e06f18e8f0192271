/*
 * Drives the call-to-action button of the Naver Today template: label text, light or dark colors,
 * a highlighted background and per-case sizing. The layout is inflated in init, and the child
 * views are looked up lazily afterward. Assigning style sets the background, text color and arrow.
 * Assigning highlighted replaces the background, choosing either the label's highlight color or
 * the style's base color. The order of these setters decides the final background.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.device.ColorParser
import androidx.core.content.ContextCompat
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.mediation.nda.R
import shadow.ViewExt

internal class NaverTodayCtaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExt {

    /**
     * The lookup is deferred until first use, which has to come after the layout is inflated in
     * init.
     */
    private val ctaText: TextView by lazy {
        findViewById<TextView>(R.id.gfp__ad__naver_today_cta_text)
    }

    private val ctaArrow: ImageView by lazy {
        findViewById<ImageView>(R.id.gfp__ad__naver_today_cta_arrow)
    }

    /**
     * The background is computed only when this is assigned. A later label change does not refresh
     * it, and a later style change resets it to the base color.
     */
    var highlighted: Boolean = false
        set(value) {
            field = value
            // The label's highlight color is used as a color value directly. The style branch
            // instead resolves a color resource.
            background = ColorDrawable(
                if (highlighted)
                    labelResource?.labelOption?.highlightedBgColor ?: CTA_HIGHLIGHTED_BG_COLOR_DEFAULT
                else
                    ContextCompat.getColor(context, style.getCtaBgColor())
            )
        }

    /**
     * Only the text changes here. Set the label before highlighted = true so its highlight color
     * is picked up.
     */
    var labelResource: LabelResource? = null
        set(value) {
            field = value
            ctaText.text = value?.text
        }

    /**
     * The LIGHT default is not applied at construction, because initializers skip the setter.
     * Colors come from the layout until style is assigned.
     */
    var style: Style = Style.LIGHT
        set(value) {
            field = value
            value.apply(this)
        }

    fun applyRatioCase(
        case: NaverTodayRatioCase
    ) {
        // Padding and text size (in dp) come from the ratio case.
        case.ctaContainerPadding.set(this)
        ctaText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, case.ctaTextSizeDp)
    }

    fun getText(): CharSequence {
        // Returns the label text, or the layout's own text if no label was set.
        return ctaText.text
    }

    init {
        // This has to run before any access to ctaText or ctaArrow.
        inflate(context, R.layout.gfp__ad__naver_today_cta_button, this)
    }

    enum class Style {
        LIGHT {
            override fun getCtaBgColor(): Int = R.color.gfp__ad__naver_today_cta_bg_color_light

            override fun getCtaTextColor(): Int = R.color.gfp__ad__naver_today_cta_text_color_light

            override fun getCtaArrowImg(): Int = R.drawable.gfp__ad__naver_today_arrow_light
        },
        DARK {
            override fun getCtaBgColor(): Int = R.color.gfp__ad__naver_today_cta_bg_color_dark

            override fun getCtaTextColor(): Int = R.color.gfp__ad__naver_today_cta_text_color_dark

            override fun getCtaArrowImg(): Int = R.drawable.gfp__ad__naver_today_arrow_dark
        };

        @ColorRes
        abstract fun getCtaBgColor(): Int

        @ColorRes
        abstract fun getCtaTextColor(): Int


        @DrawableRes
        abstract fun getCtaArrowImg(): Int

        /**
         * This overwrites the background with the base color, which also clears any highlight.
         */
        fun apply(target: NaverTodayCtaButton) {
            target.background = ColorDrawable(ContextCompat.getColor(target.context, getCtaBgColor()))
            target.ctaText.setTextColor(ContextCompat.getColor(target.context, getCtaTextColor()))
            target.ctaArrow.setImageResource(getCtaArrowImg())
        }
    }

    companion object {
        /**
         * Parsed once, when the companion is initialized.
         */
        private val CTA_HIGHLIGHTED_BG_COLOR_DEFAULT = with(ColorParser) { "#6f9dd7".parseHexColor() }
    }
}
