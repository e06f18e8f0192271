/*
 * Base class for the native ad APIs of mediated networks: it supplies default asset accessors and
 * drives view tracking through the subclass's tracker. trackView and untrackView delegate to that
 * tracker and report progress to the Callback. Any exception is turned into a
 * NATIVE_RENDERING_ERROR sent through onApiError, instead of being thrown. The tracked ad view and
 * the registered friendly obstruction views are held by weak references, so this object does not
 * keep them alive.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import android.view.ViewGroup
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdMuteOption
import com.naver.gfpsdk.AdMuteReason
import com.naver.gfpsdk.BackgroundColorProvider
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.ImageAsset
import com.naver.gfpsdk.VideoAdInfo
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.NativeTextStyle
import com.naver.gfpsdk.internal.DefaultLabelOption
import com.naver.gfpsdk.internal.services.adcall.RenderType
import java.lang.ref.WeakReference

abstract class NativeNormalApi(
    val nativeAdOptions: NativeRenderOptions,
    val callback: Callback,
) : NativeAssetProvider {
    interface Callback {
        fun onPrepared(nativeApi: NativeNormalApi)

        fun onStartTrackingView()

        fun onTrackViewSuccess(adView: View)

        fun onUntrackView()

        fun onApiError(error: GfpError)
    }

    abstract val iconAltText: String?

    abstract val mediaAltText: String?

    abstract val mediaData: VideoAdInfo

    abstract val tracker: NativeNormalAdTracker<out ViewGroup>

    abstract val renderType: RenderType

    abstract val isAdInvalidated: Boolean

    open val adChoicesData: AdMuteOption?
        get() = null

    open val isCustomAdChoicesEnabled: Boolean
        get() = false

    open fun muteAd(feedback: AdMuteReason) {
    }

    override fun getNotice(): String? = null

    /**
     * Each text accessor wraps the plain getter's string in a DefaultLabelOption, or returns null
     * when that getter returns null.
     */
    override fun getAdvertiserNameWithOption(): NativeTextStyle? = stringToLabelOption(
            name = getAdvertiserName()
        )

    override fun getTitleWithOption(): NativeTextStyle? = stringToLabelOption(
            name = getTitle()
        )

    override fun getSocialContextWithOption(): NativeTextStyle? = stringToLabelOption(
            name = getSocialContext()
        )

    override fun getNoticeWithOption(): NativeTextStyle? = null

    override fun getBodyWithOption(): NativeTextStyle? = stringToLabelOption(
            name = getBody()
        )

    override fun getCallToActionWithOption(): NativeTextStyle? = stringToLabelOption(
            name = getCallToAction()
        )

    override fun getAdStyleOption(): BackgroundColorProvider? = null

    override fun getExtraTextWithOption(key: String): NativeTextStyle? {
        return null
    }

    override fun getExtraText(key: String): String? {
        return null
    }

    override fun getExtraImage(key: String): ImageAsset? {
        return null
    }

    val innerAdViewClass: Class<out View>
        get() = tracker.innerAdViewClass

    private val weakFriendlyObstructionViews: MutableList<WeakReference<View>> = ArrayList()

    private var weakAdView: WeakReference<GfpNativeAdView>? = null

    internal val trackedAdView: GfpNativeAdView?
        get() = weakAdView?.get()

    /**
     * Builds a new set on every read. It skips references whose views have been collected and
     * drops duplicate registrations, keeping registration order; the backing list itself is not
     * pruned here.
     */
    private val friendlyObstructionViews: Set<View>
        get() {
            val views: MutableSet<View> = LinkedHashSet()
            val iterator: Iterator<WeakReference<View>> = weakFriendlyObstructionViews.iterator()
            while (iterator.hasNext()) {
                val view: View? = iterator.next().get()
                if (view != null) {
                    views.add(view)
                }
            }
            return views
        }

    /**
     * Registrations are read when trackView runs, so views must be registered before that call;
     * views added later are not passed to the tracker for it.
     */
    fun registerFriendlyObstructionView(view: View) {
        weakFriendlyObstructionViews.add(WeakReference(view))
    }

    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View>) {
        try {
            // Tracking a second view only logs a warning. The reference is then replaced, so only
            // the latest view is remembered.
            if (this.trackedAdView != null) {
                NasLogger.warn(LOG_TAG, "A 'GfpNativeAdView' already exists that has been tracked.")
            }
            // This is set before the tracker runs, so if tracking throws, trackedAdView still
            // points to this view.
            weakAdView = WeakReference(adView)
            callback.onStartTrackingView()
            tracker.trackView(
                adView = adView,
                clickableViews = clickableViews,
                friendlyObstructionViews = friendlyObstructionViews
            )
            // This is reached only when the tracker returns normally. After an exception,
            // onApiError is called instead, though onStartTrackingView has already fired.
            callback.onTrackViewSuccess(adView)
        } catch (e: Exception) {
            callback.onApiError(
                GfpError.createWithStat(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    e.message
                )
            )
        }
    }

    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        try {
            if (this.trackedAdView != adView) {
                NasLogger.warn(
                    LOG_TAG,
                    "Attempt to 'untrackView' with a different View than previously tracked."
                )
            }
            // This is cleared before the tracker runs, so even if untracking fails, the API no
            // longer refers to the view.
            weakAdView = null
            tracker.untrackView(adView, removeInnerAdView)
            callback.onUntrackView()
        } catch (e: Exception) {
            callback.onApiError(
                GfpError.createWithStat(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_UNTRACK",
                    e.message
                )
            )
        }
        // This runs after the try/catch, so registrations are dropped whether untracking succeeds
        // or fails. They must be registered again before the next trackView.
        weakFriendlyObstructionViews.clear()
    }

    private fun stringToLabelOption(name: String?): NativeTextStyle? {
        val value = name

        return if (value != null) DefaultLabelOption(value) else null
    }

    companion object {
        private val LOG_TAG = NativeNormalApi::class.java.simpleName
    }
}
