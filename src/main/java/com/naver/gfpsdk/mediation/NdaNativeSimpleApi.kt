/*
 * Exposes a resolved NativeSimpleAd through the NativeSimpleApi interface. Instances are built
 * only through prepare. It checks that the ad is non-null, constructs the API and hands it to
 * callback.onPrepared; otherwise it reports a no-fill error through onApiError. Each instance
 * reads image, alt text, media data and invalidation state directly from the ad, and owns one
 * tracker built from the same options, ad and click handler.
 */
package com.naver.gfpsdk.mediation

import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.ImageAsset
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.VideoAdInfo
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeSimpleAd

import app.device.ClickThroughHandler
import app.device.Preconditions

internal class NdaNativeSimpleApi private constructor(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    private val nativeSimpleAd: NativeSimpleAd,
    clickHandler: ClickThroughHandler,
    callback: NativeSimpleApi.Callback
) : NativeSimpleApi(nativeSimpleAdOptions, callback) {

    companion object {
        internal fun prepare(
            nativeSimpleAdOptions: NativeSimpleAdOptions,
            nativeSimpleAd: NativeSimpleAd?,
            clickHandler: ClickThroughHandler,
            callback: NativeSimpleApi.Callback
        ) {
            // The try also covers the constructor and onPrepared, so an exception from either is
            // reported as a no-fill error too.
            try {
                val ad = Preconditions.checkNotNull(nativeSimpleAd, "NdaNativeSimpleAd is null.")
                callback.onPrepared(
                    NdaNativeSimpleApi(
                        nativeSimpleAdOptions,
                        ad,
                        clickHandler,
                        callback
                    )
                )
            } catch (e: Exception) {
                callback.onApiError(
                    GfpError.createWithStat(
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
     * Created once per instance, so every getTracker call returns the same tracker.
     */
    private val tracker: NdaNativeSimpleAdTracker =
        NdaNativeSimpleAdTracker(nativeSimpleAdOptions, nativeSimpleAd, clickHandler)

    override fun getTracker(): NativeSimpleAdTracker {
        return tracker
    }

    override fun getImage(): ImageAsset? {
        // Only the resource under "main_image" is used; if it was not resolved, the result is
        // null.
        val imageResource = nativeSimpleAd.getResolvedImageResource("main_image")
        if (imageResource != null) {
            return imageResource.image
        }
        return null
    }

    override fun getMediaAltText(): String? {
        return nativeSimpleAd.mediaAltText
    }

    override fun getMediaData(): VideoAdInfo {
        return nativeSimpleAd.mediaData
    }

    override fun isAdInvalidated(): Boolean {
        return nativeSimpleAd.isAdInvalidated
    }
}
