/*
 * Exposes a resolved NativeNormalAd through the NativeNormalApi surface. Instances come only from
 * prepare, which either passes the new object to the callback's onPrepared or reports a no-fill
 * error. Standard assets are looked up in the ad's resolved label and image resources under fixed
 * keys, and each getter returns null when its key has no resource. Ad-choices data and muting work
 * only when custom ad choices are enabled in the render options. View tracking is delegated to an
 * NdaNativeNormalAdTracker built at construction.
 */
package com.naver.gfpsdk.mediation

import android.view.ViewGroup
import app.device.ClickThroughHandler
import app.device.Preconditions
import annotations.PublicApi
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdMuteOption
import com.naver.gfpsdk.AdMuteReason
import com.naver.gfpsdk.BackgroundColorProvider
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.ImageAsset
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.NativeTextStyle
import com.naver.gfpsdk.VideoAdInfo
import com.naver.gfpsdk.internal.mediation.nda.StyledAdStyleOption
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.services.adcall.RenderType

/**
 * Private, so every instance is created through prepare.
 */
class NdaNativeNormalApi private constructor(
    nativeAdOptions: NativeRenderOptions,
    private val nativeNormalAd: NativeNormalAd,
    clickHandler: ClickThroughHandler,
    callback: NativeNormalApi.Callback
) : NativeNormalApi(
    nativeAdOptions, callback
) {

    companion object {
        private val LOG_TAG: String = NdaNativeNormalApi::class.java.simpleName

        @PublicApi
        @JvmStatic
        internal fun prepare(
            nativeAdOptions: NativeRenderOptions,
            nativeNormalAd: NativeNormalAd?,
            clickHandler: ClickThroughHandler,
            callback: NativeNormalApi.Callback
        ) {
            // Any exception thrown while building this object and its tracker, or from onPrepared
            // itself, is reported through onApiError. It is sent as LOAD_NO_FILL_ERROR with the
            // NO_FILL stat type and the exception's message. If onPrepared had thrown, the
            // callback receives both calls.
            try {
                callback.onPrepared(
                    NdaNativeNormalApi(
                        nativeAdOptions,
                        Preconditions.requireNotNull(nativeNormalAd, "NdaNativeAd is null."),
                        clickHandler,
                        callback
                    )
                )
            } catch (e: Exception) {
                callback.onApiError(
                    GfpError.createWithStatType(
                        GfpErrorType.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        e.message,
                        EventTrackingStatType.NO_FILL
                    )
                )
            }
        }
    }

    /**
     * Built once during construction from the same options, ad and click handler; it handles view
     * tracking for this API.
     */
    override val tracker: NativeNormalAdTracker<out ViewGroup> =
        NdaNativeNormalAdTracker(nativeAdOptions, nativeNormalAd, clickHandler)

    /**
     * Evaluated on every read; when custom ad choices are off, it logs and returns null instead of
     * the ad's data.
     */
    override val adChoicesData: AdMuteOption? get() {
        return if (nativeAdOptions.isCustomAdChoicesEnabled) {
            nativeNormalAd.adChoicesData
        } else {
            NasLogger.info(LOG_TAG, "Custom ad choices is not enabled.")
            null
        }
    }

    /**
     * Each call creates a new style option from the render theme and the ad's own style data.
     */
    override fun getAdStyleOption(): BackgroundColorProvider {
        return StyledAdStyleOption(nativeAdOptions.theme, nativeNormalAd.styleInNativeData)
    }

    override fun getAdvertiserName(): String? {
        return getTextOfLabelResource("advertiser")
    }

    override fun getAdvertiserNameWithOption(): NativeTextStyle? {
        return getLabelOptionOfLabelResource("advertiser")
    }

    override fun getBody(): String? {
        return getTextOfLabelResource("body")
    }

    override fun getBodyWithOption(): NativeTextStyle? {
        return getLabelOptionOfLabelResource("body")
    }

    override fun getCallToAction(): String? {
        return getTextOfLabelResource("call_to_action")
    }

    override fun getCallToActionWithOption(): NativeTextStyle? {
        return getLabelOptionOfLabelResource("call_to_action")
    }

    /**
     * Extra assets pass the caller's key unchanged to the same lookup, so getExtraText("title")
     * returns what getTitle returns.
     */
    override fun getExtraImage(key: String): ImageAsset? {
        return getImageOfImageResource(key)
    }

    override fun getExtraText(key: String): String? {
        return getTextOfLabelResource(key)
    }

    override fun getExtraTextWithOption(key: String): NativeTextStyle? {
        return getLabelOptionOfLabelResource(key)
    }

    override fun getIcon(): ImageAsset? {
        return getImageOfImageResource("icon")
    }

    override val iconAltText: String? get() {
        return nativeNormalAd.iconAltText
    }

    override fun getImage(): ImageAsset? {
        return getImageOfImageResource("main_image")
    }

    override val mediaAltText: String? get() {
        return nativeNormalAd.mediaAltText
    }

    override val mediaData: VideoAdInfo get() {
        return nativeNormalAd.mediaData
    }

    override fun getNotice(): String? {
        return getTextOfLabelResource("notice")
    }

    override fun getNoticeWithOption(): NativeTextStyle? {
        return getLabelOptionOfLabelResource("notice")
    }

    /**
     * Fixed to NDA_NATIVE_NORMAL, the render type the adapter is registered for.
     */
    override val renderType: RenderType get() {
        return RenderType.NDA_NATIVE_NORMAL
    }

    override fun getSocialContext(): String? {
        return getTextOfLabelResource("social_context")
    }

    override fun getSocialContextWithOption(): NativeTextStyle? {
        return getLabelOptionOfLabelResource("social_context")
    }

    override fun getTitle(): String? {
        return getTextOfLabelResource("title")
    }

    override fun getTitleWithOption(): NativeTextStyle? {
        return getLabelOptionOfLabelResource("title")
    }

    /**
     * Read from the ad on each access, so it reflects the ad's current state.
     */
    override val isAdInvalidated: Boolean get() {
        return nativeNormalAd.isAdInvalidated
    }

    override val isCustomAdChoicesEnabled: Boolean get() {
        return nativeAdOptions.isCustomAdChoicesEnabled
    }

    /**
     * Muting is forwarded only when custom ad choices are enabled, the same check adChoicesData
     * applies; otherwise the feedback is dropped after a log line.
     */
    override fun muteAd(feedback: AdMuteReason) {
        if (nativeAdOptions.isCustomAdChoicesEnabled) {
            nativeNormalAd.muteAd(feedback)
        } else {
            NasLogger.info(LOG_TAG, "Custom ad choices is not enabled.")
        }
    }

    /**
     * Each lookup helper uses a safe call, so a key with no resolved resource yields null rather
     * than an error.
     */
    private fun getImageOfImageResource(key: String): ImageAsset? {
        return nativeNormalAd.getResolvedImageResource(key)?.image
    }

    private fun getLabelOptionOfLabelResource(key: String): NativeTextStyle? {
        return nativeNormalAd.getResolvedLabelResource(key)?.labelOption
    }

    /**
     * Text and its style come from the same label resource, so getTitle and getTitleWithOption
     * both return null when "title" is missing.
     */
    private fun getTextOfLabelResource(key: String): String? {
        return nativeNormalAd.getResolvedLabelResource(key)?.text
    }
}
