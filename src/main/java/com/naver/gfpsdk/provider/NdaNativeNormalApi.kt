/*
 * Wraps a resolved NDA native normal ad as the native API that the base class exposes to callers.
 * Text and images come from the ad's resource set, looked up by fixed string keys such as "title",
 * "body" and "main_image". Alt texts, media data and style come straight from the ad. View
 * tracking goes through an NdaNativeNormalAdTracker built from the same ad and click handler.
 * Instances are created only through prepare, which hands the API to the callback on success and
 * reports a no-fill error on any failure.
 */
package com.naver.gfpsdk.provider

import adstyle.AdStyleOptionImpl
import click.ClickHandler
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdChoicesData
import com.naver.gfpsdk.AdError
import com.naver.gfpsdk.AdFeedback
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.MediaData
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.NativeImage
import com.naver.gfpsdk.NativeLabelOption
import com.naver.gfpsdk.internal.NativeLabel
import com.naver.gfpsdk.internal.provider.NativeLabelWithOption
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.services.adcall.RenderType

internal class NdaNativeNormalApi private constructor(
    nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    clickHandler: ClickHandler,
    callback: Callback
) : BaseNativeApi(nativeAdOptions, callback) {
    override val renderType: RenderType
        get() = RenderType.NDA_NATIVE_NORMAL
    /**
     * The tracker shares this API's ad instance, so tracking and asset reads act on the same
     * resources.
     */
    override val tracker = NdaNativeNormalAdTracker(nativeAdOptions, nativeNormalAd, clickHandler)

    override fun isAdInvalidated(): Boolean = nativeNormalAd.isInvalidated

    override val title: String?
        get() = getTextOfLabelResource("title")

    override val icon: NativeImage?
        get() = getImageOfImageResource("icon")

    /**
     * Returns null when no image resource is stored under the key.
     */
    private fun getImageOfImageResource(key: String): NativeImage? {
        return nativeNormalAd.resources.findImage(key)?.image
    }

    /**
     * A new style option object is built on every read from the ad's current style.
     */
    override val adStyleOption: AdStyleOption
        get() = AdStyleOptionImpl(null, nativeNormalAd.adStyle)

    override fun getIconAltText(): String {
        return nativeNormalAd.iconAltText
    }

    override val mediaData: MediaData
        get() = nativeNormalAd.mediaData()

    fun getImage(): NativeImage? = getImageOfImageResource("main_image")

    override fun getMediaAltText(): String {
        return nativeNormalAd.mediaAltText
    }

    override fun getAdvertiserName(): String? {
        return getTextOfLabelResource("advertiser")
    }

    override fun getBody(): String? {
        return getTextOfLabelResource("body")
    }

    override val bodyWithOption: NativeLabelOption?
        get() = getLabelOptionOfLabelResource("body")

    override fun getCallToAction(): String? {
        return getTextOfLabelResource("call_to_action")
    }

    override val callToActionWithOption: NativeLabelOption?
        get() = getLabelOptionOfLabelResource("call_to_action")

    override fun getNotice(): String? {
        return getTextOfLabelResource("notice")
    }

    /**
     * Any asset name is looked up the same way as the fixed keys, so getExtraText("title") returns
     * the same text as title.
     */
    override fun getExtraText(assetName: String): String? {
        return getTextOfLabelResource(assetName)
    }

    override fun getExtraTextWithOption(key: String): NativeLabelOption? {
        return getLabelOptionOfLabelResource(key)
    }

    override fun getSocialContext(): String? {
        return getTextOfLabelResource("social_context")
    }

    /**
     * Custom ad choices is always off for this ad type, so the two methods below only log.
     */
    override fun isCustomAdChoicesEnabled(): Boolean {
        return false
    }

    override fun getAdChoicesData(): AdChoicesData? {
        NasLogger.d(LOG_TAG, "Custom ad choices is not enabled.")
        return null
    }

    /**
     * The feedback is dropped; nothing is sent for it.
     */
    override fun muteAd(feedback: AdFeedback) {
        NasLogger.d(LOG_TAG, "Custom ad choices is not enabled.")
    }

    /**
     * Returns null when the resource set has no label for the key.
     */
    private fun getTextOfLabelResource(key: String): String? {
        return nativeNormalAd.resources.findLabel(key)?.text
    }

    /**
     * Returns null when there is no label for the key. A themed option is built only when both
     * theme and style are set. If either one is null, only the text is kept; for example, a label
     * with a theme but no style loses its theme.
     */
    private fun getLabelOptionOfLabelResource(key: String): NativeLabelOption? {
        return nativeNormalAd.resources.findLabel(key)?.let {
            val text = it.text
            val theme = it.theme
            val style = it.style
            if (theme != null && style != null) {
                NativeLabelWithOption(text, theme, style)
            } else {
                NativeLabel(
                    text
                )
            }
        }
    }

    companion object {
        private const val LOG_TAG = "NdaNativeNormalApi"

        @JvmStatic
        internal fun prepare(
            nativeAdOptions: NativeAdOptions,
            nativeNormalAd: NativeNormalAd?,
            clickHandler: ClickHandler,
            callback: Callback
        ) {
            try {
                // A null ad stops here and never reaches the constructor. The failure is caught
                // below and becomes a no-fill error.
                nativeNormalAd.notNull("NdaNativeAd is null.")

                val nativeNormalApi =
                    NdaNativeNormalApi(nativeAdOptions, nativeNormalAd, clickHandler, callback)
                callback.onPrepared(nativeNormalApi)
            } catch (e: Exception) {
                callback.onApiError(
                    AdError.create(
                        GfpErrorType.LOAD_NO_FILL_ERROR,
                        errorMessage = e.message,
                        eventTrackingStatType = EventTrackingStatType.NO_FILL
                    )
                )
            }
        }
    }
}
