/*
 * Exposes a resolved NDA native simple ad to callers: its main image, media alt text, media data
 * and invalidation state. View tracking goes through an NdaNativeSimpleAdTracker that shares the
 * same ad and click handler. Instances come only from prepare, which reports a no-fill error
 * instead of an API when the ad is null or construction fails.
 */
package com.naver.gfpsdk.provider

import click.ClickHandler
import com.naver.gfpsdk.AdError
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.MediaData
import com.naver.gfpsdk.NativeImage
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.internal.provider.nativead.NativeSimpleAd

internal class NdaNativeSimpleApi private constructor(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    private val nativeSimpleAd: NativeSimpleAd,
    clickHandler: ClickHandler,
    callback: Callback
) : BaseNativeSimpleApi(nativeSimpleAdOptions, callback) {

    override fun isAdInvalidated() = nativeSimpleAd.isInvalidated

    /**
     * Uses the same "main_image" key that the tracker registers for the media view.
     */
    fun getImage(): NativeImage? = nativeSimpleAd.resources.findImage("main_image")?.image

    override fun getMediaAltText(): String? = nativeSimpleAd.mediaAltText

    override fun getMediaData(): MediaData? = nativeSimpleAd.mediaData()

    override val tracker =
        NdaNativeSimpleAdTracker(nativeSimpleAdOptions, nativeSimpleAd, clickHandler)

    companion object {
        @JvmStatic
        internal fun prepare(
            nativeSimpleAdOptions: NativeSimpleAdOptions,
            nativeSimpleAd: NativeSimpleAd?,
            clickHandler: ClickHandler,
            callback: Callback
        ) {
            try {
                // A null ad stops here; the failure is caught below and becomes a no-fill error.
                nativeSimpleAd.notNull("NdaNativeSimpleAd is null.")

                val nativeApi = NdaNativeSimpleApi(
                    nativeSimpleAdOptions,
                    nativeSimpleAd,
                    clickHandler,
                    callback
                )
                callback.onPrepared(nativeApi)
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
