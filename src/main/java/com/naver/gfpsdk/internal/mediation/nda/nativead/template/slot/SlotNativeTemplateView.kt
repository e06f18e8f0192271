/*
 * Gives slot native templates a common base that picks a size case for each ad, feeds it to the
 * parent's sizing, and binds and renders the ad. bindAndRenderingView resolves a NativeNormalAd
 * and wires the callback into it. It then calls bindAndGetClickableViews, which stores the case
 * and optional forced height, lets the subclass bind views and may collapse accessibility into one
 * description. Render comes last, because it needs the clickable view map from binding. The
 * aspectRatio, baseHeightInDp and baseWidthInDp overrides read the current case.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.naver.ads.NasLogger
import com.naver.ads.ui.AspectRatioDecorator
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.isDark
import com.naver.gfpsdk.mediation.NativeTemplateView
import com.naver.gfpsdk.mediation.nda.R
import app.device.ClickThroughHandler
import app.device.DeviceUtils

abstract class SlotNativeTemplateView<TAspectRatioCase : SlotNativeTemplateView.AspectRatioCase> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Assigning a different case re-applies the ratio through setAspectRatio. Assigning an equal
     * case does nothing.
     */
    var aspectRatioCase: TAspectRatioCase? = null
        set(value) {
            if (field != value) {
                field = value
                setAspectRatio(aspectRatio)
            }
        }
    /**
     * When non-null, this takes priority over the case's base height. It is reassigned on every
     * bind, so passing null clears an earlier override.
     */
    private var forceBaseHeightInDp: Float? = null
        set(value) {
            if (field != value) {
                field = value
                setAspectRatio(aspectRatio)
            }
        }

    /**
     * No case exists yet at construction, so the ratio applied here is -1f.
     */
    init {
        setAspectRatio(aspectRatio)
        setResizeMode(AspectRatioDecorator.ResizeMode.FILL)
    }

    fun bindAndRenderingView(
        inflateView: GfpNativeAdView,
        nativeAdOptions: NativeRenderOptions,
        callback: AdRenderer.Callback,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        clickHandler: ClickThroughHandler,
        indexInSlots: Int,
    ): GfpNativeAdView {
        // An exception from resolving, binding or rendering is only logged at info level. The
        // inflated view is still returned, possibly partly bound.
        runCatching {
            val nativeNormalAd =
                NativeNormalAd.resolve(context, resolvedAdForTemplate, nativeAdOptions).also {
                    // The same callback receives both event and error notifications.
                    it.adEventListener = callback
                    it.adErrorListener = callback
                }
            val clickableViews = this.bindAndGetClickableViews(
                nativeAdView = inflateView,
                resolvedAdForTemplate = resolvedAdForTemplate,
                nativeAdOptions = nativeAdOptions,
                indexInSlots = indexInSlots
            )
            nativeNormalAd.render(
                context = inflateView.context,
                renderingOptions = NativeNormalAdRenderingOptions(
                    clickHandler = clickHandler,
                    clickableViews = clickableViews,
                    adView = inflateView,
                    nativeAdOptions = nativeAdOptions,
                )
            )
        }.onFailure {
            NasLogger.info("SlotNativeTemplateView", "Error on bindAndRenderingView(${it.message})")
        }
        return inflateView
    }

    fun bindAndGetClickableViews(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        nativeAdOptions: NativeRenderOptions,
        indexInSlots: Int,
        forceBaseHeight: Float? = null,
    ): Map<String, View> {
        // The slot template chooses the case from this view, the ad and the slot index. The case
        // is set before the subclass binds, so the subclass sees the size for this ad.
        aspectRatioCase = resolvedAdForTemplate.slotNativeTemplate.getAspectRatioCase(
            this,
            resolvedAdForTemplate,
            indexInSlots
        ) as TAspectRatioCase
        // This is set after the case. Each setter re-applies the ratio only if its value changed.
        forceBaseHeightInDp = forceBaseHeight
        val clickableViews = bindAndGetClickableViewsInternal(
            nativeAdView = nativeAdView,
            resolvedAdForTemplate = resolvedAdForTemplate,
            isDarkMode = NdaUtils.getTheme(nativeAdOptions).resolvedTheme
                .isDark(nativeAdView.context),
            isMediaOverlayDimEnabled = nativeAdOptions.isMediaOverlayDimEnabled,
        )
        // This applies only to a non-null, non-blank description. Children are hidden with
        // NO_HIDE_DESCENDANTS and the container is made focusable, so the ad is announced as one
        // item.
        getCustomContentDescription()?.takeIf { it.isNotBlank() }?.let { customContentDescription ->
            // Hide the children from accessibility so only the custom description is announced
            for (i in 0 until nativeAdView.childCount) {
                nativeAdView.getChildAt(i).importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            nativeAdView.contentDescription = customContentDescription
            nativeAdView.isFocusable = true
        }
        return clickableViews
    }

    abstract fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ): Map<String, View>

    /**
     * The value is -1f while no case is selected.
     */
    override val aspectRatio: Float get() {
        return aspectRatioCase?.aspectRatio ?: -1f
    }

    /**
     * Priority goes to the forced height, then the case's height, then 0f. For example, a forced
     * 120 with a case height of 100 gives 120.
     */
    override val baseHeightInDp: Float get() {
        return forceBaseHeightInDp ?: aspectRatioCase?.baseHeightInDp ?: 0f
    }

    override val baseWidthInDp: Float get() {
        return aspectRatioCase?.baseWidthInDp ?: 0f
    }

    interface AspectRatioCase {
        /**
         * Base Width in dp
         */
        val baseWidthInDp: Float

        /**
         * Base Height in dp
         */
        val baseHeightInDp: Float

        /**
         * Converts the dp width to whole pixels for the given context's display.
         */
        fun getWidthInPx(context: Context) = DeviceUtils.dpToPxInt(context, baseWidthInDp)

        fun getHeightInPx(context: Context) = DeviceUtils.dpToPxInt(context, baseHeightInDp)

        /**
         * Aspect ratio
         */
        val aspectRatio: Float get() {
            // For example, 328 wide by 184 high gives about 1.78. A zero height yields an infinite
            // or NaN float.
            return baseWidthInDp / baseHeightInDp
        }
    }

    /**
     * Returns the generic image-ad string from resources when altText is null, empty or blank.
     */
    fun ImageResource.getAltText(): String =
        altText.takeIf { !it.isNullOrBlank() } ?: resources.getString(R.string.gfp__ad__native_image_ad_desc)

    /**
     * Returns null for a text view that is invisible or gone, so its text can be left out of a
     * description.
     */
    fun TextView.getContentText(): CharSequence? = takeIf { it.visibility == View.VISIBLE }?.text

    /**
     * Subclasses return a single description for the whole ad. Returning null or a blank value
     * keeps per-child accessibility.
     */
    open fun getCustomContentDescription(): CharSequence? = null

}
