/*
 * Builds and shows a full-screen ad from a VAST payload. resolve trims the ad markup and loads it
 * through ResourceLoader in getResolvedAd. It then wraps the result in a FullScreenAd backed by a
 * FullScreenVideoRenderer. updateActivity must store the hosting activity before
 * render(clickThroughHandler) runs; that method inflates the layout into the activity, maps the
 * options for fullScreenType and hands them to BaseAd.render. The shown, hidden, configuration and
 * destroy calls are forwarded only when the renderer is a FullScreenVideoRenderer, and the
 * activity reference and companion-failure flag are shared by all instances.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import ads.video.AdSource
import ads.video.VideoAdsRequest
import app.device.ClickThroughHandler
import app.device.Preconditions
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.deferred.DeferredTask
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.mediation.ResourceCallback
import com.naver.gfpsdk.internal.mediation.ResourceLoader
import com.naver.gfpsdk.internal.mediation.ResourceRequest
import com.naver.gfpsdk.internal.mediation.ResourceResponse
import com.naver.gfpsdk.internal.mediation.nda.AdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.BaseAd
import com.naver.gfpsdk.internal.mediation.nda.BaseAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaMediaView
import com.naver.gfpsdk.internal.mediation.nda.banner.MarkupAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdImpl
import com.naver.gfpsdk.internal.mediation.nda.raw.VideoResource
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.mediation.nda.R
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class FullScreenAd(
    resolvedAd: ResolvedAd,
    private val baseRenderer: BaseAdRenderer<out AdRenderingOptions>,
    @get:VisibleForTesting
    internal val fullScreenType: FullScreenType
) : BaseAd<AdRenderingOptions>(resolvedAd) {

    /**
     * The constructor accepts a renderer for any options subtype, but render always passes options
     * mapped for fullScreenType, so the renderer must accept that mapped type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getRenderer(): BaseAdRenderer<AdRenderingOptions> {
        return baseRenderer as BaseAdRenderer<AdRenderingOptions>
    }

    fun onAdShown() {
        videoRenderer?.onAdShown()
    }

    fun onAdHidden() {
        videoRenderer?.onAdHidden()
    }

    fun dispatchConfigurationChanged(newConfig: Configuration) {
        videoRenderer?.dispatchConfigurationChanged(newConfig)
    }

    /**
     * Throws ClassCastException unless renderingOptions is a FullScreenAdRenderingOptions; VIDEO
     * also requires a non-null mediaView.
     */
    override fun render(context: Context, renderingOptions: AdRenderingOptions) {
        val mappedRenderingOptions = when (fullScreenType) {
            FullScreenType.VIDEO -> (renderingOptions as FullScreenAdRenderingOptions).toMediaRenderingOptions()
            FullScreenType.MARKUP -> (renderingOptions as FullScreenAdRenderingOptions).toMarkupAdRenderingOptions()
        }
        super.render(context, mappedRenderingOptions)
    }

    /**
     * Uses the activity stored by updateActivity; if none was set or it has been
     * garbage-collected, an error is reported instead of thrown.
     */
    fun render(clickThroughHandler: ClickThroughHandler) {
        val activity = activityRef?.get()
        if (activity == null) {
            adErrorListener?.onAdError(
                GfpError.createWithStat(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Null activity"
                )
            )
            return
        }

        // Any exception from inflating, finding views or rendering is caught here and reported
        // through adErrorListener with its message.
        val result = runCatching {
            activity.setContentView(R.layout.gfp__ad__fullscreen_reward_ad_activity)
            val mediaView = activity.findViewById<NdaMediaView>(R.id.gfp__ad__reward_ad_media_view)
            // Resolves to the Context overload above, so the options are mapped before they reach
            // the renderer.
            this.render(
                activity,
                FullScreenAdRenderingOptions(clickThroughHandler, mediaView)
            )
            // The markup web view container has to be attached to the layout by hand, while video
            // draws into the inflated media view; a renderer that is not a MarkupAdRenderer makes
            // the cast throw, and the failure is caught below.
            if (fullScreenType == FullScreenType.MARKUP) {
                val parent = activity.findViewById<FrameLayout>(R.id.gfp__ad__reward_ad_container)
                parent.addView((baseRenderer as MarkupAdRenderer).adWebViewController?.adWebViewContainer)
            }
        }

        result.onFailure {
            adErrorListener?.onAdError(
                GfpError.createWithStat(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    it.message
                )
            )
        }
    }

    fun destroyResources() {
        videoRenderer?.destroyResources()
    }

    /**
     * Null for any other renderer type, which turns the lifecycle forwards above into no-ops.
     */
    @get:VisibleForTesting
    internal val videoRenderer: FullScreenVideoRenderer?
        get() = baseRenderer as? FullScreenVideoRenderer

    @VisibleForTesting
    internal enum class FullScreenType {
        VIDEO,
        MARKUP
    }

    companion object {
        /**
         * Held weakly so a finished activity can still be collected; one slot is shared by every
         * ad, so the latest updateActivity call wins.
         */
        internal var activityRef: WeakReference<Activity>? = null
        /**
         * Reset to false each time resolve finishes loading.
         */
        internal val isCompanionAdLoadFailed = AtomicBoolean(false)
        internal const val CLOSE_EVENT_ELAPSED_TIME = "elapsed_time"

        @JvmStatic
        fun resolve(
            adInfo: AdInfo,
            isPrivacyNeeded: Int,
            vastMaxRedirect: Int
        ): Deferred<FullScreenAd> = DeferredTask.call {
            // Blank or whitespace-only markup fails the deferred before any loading starts.
            val adpayloadWithVAST = Preconditions.checkNotBlank(adInfo.adm.trim(), "Ad info(VAST) is blank.")
            // Blocks inside the task until loading ends; a failed load fails the returned
            // deferred.
            val resolvedAd: ResolvedAd = Preconditions.checkNotNull(
                DeferredTask.await(
                    getResolvedAd(
                        adpayloadWithVAST,
                        adInfo,
                        isPrivacyNeeded,
                        vastMaxRedirect
                    )
                )
            )
            isCompanionAdLoadFailed.set(false)
            // resolve always yields the VIDEO type.
            val fullScreenVideoRenderer = FullScreenVideoRenderer(resolvedAd)
            FullScreenAd(
                resolvedAd = resolvedAd,
                baseRenderer = fullScreenVideoRenderer,
                fullScreenType = FullScreenType.VIDEO
            )
        }

        @JvmStatic
        fun updateActivity(activity: Activity) {
            activityRef = WeakReference(activity)
        }

        @JvmStatic
        fun getResolvedAd(
            adm: String,
            adInfo: AdInfo,
            isPrivacyNeeded: Int,
            vastMaxRedirect: Int
        ): Deferred<ResolvedAd> {
            // Fall back to 5 seconds when the ad info has no positive timeout.
            val timeout = if (adInfo.timeout > 0L) adInfo.timeout else 5000L
            val adSource = AdSource.XmlSource(adm)
            val extraParam = getVideoRequestExtraParam(adInfo, isPrivacyNeeded)
            // The markup is passed as inline XML; the redirect limit comes from the caller, the
            // timeout from above, and the extras bundle carries the rewarded settings.
            val videoRequest = VideoAdsRequest(
                adSource,
                true,
                false,
                false,
                vastMaxRedirect,
                timeout,
                false,
                extra = extraParam
            )
            val resourceRequest = ResourceRequest(videoAdsRequests = listOf(videoRequest))

            // Turns the callback-based loader into a Deferred: the completion fails when the
            // loader fails, or completes once the response has been mapped.
            return DeferredCompletionSource<ResolvedAd>().also { completion ->
                ResourceLoader.enqueue(resourceRequest, object : ResourceCallback {
                    override fun onFailure(request: ResourceRequest, exception: Exception) {
                        completion.fail(exception)
                    }

                    override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                        // Keyed by video URL, so each VAST entry in the response becomes one
                        // VideoResource; the native media link may be null.
                        val videoResources = mutableMapOf<String, VideoResource>()
                        val result = runCatching {
                            response.vasts.forEach {
                                val videoUrl = it.key
                                val vast = it.value
                                videoResources[videoUrl] = VideoResource(
                                    videoUrl,
                                    adInfo.nativeData?.media?.link,
                                    vast
                                )
                            }
                        }
                        if (result.isSuccess) {
                            completion.complete(
                                ResolvedAdImpl(
                                    videoAdsRequests = resourceRequest.videoAdsRequests,
                                    videoResources = videoResources
                                )
                            )
                        }
                        // Mapping errors are rewrapped as IllegalArgumentException, keeping only
                        // the message.
                        result.onFailure {
                            completion.fail(IllegalArgumentException(it.message))
                        }
                    }
                })
            }.deferred
        }

        @VisibleForTesting
        internal fun getVideoRequestExtraParam(adInfo: AdInfo, isPrivacyNeeded: Int): Bundle {
            return Bundle().apply {
                // An exception in this block stops the keys after it from being added, but the two
                // privacy keys below are still added.
                runCatching {
                    adInfo.rewardedInfo?.let {
                        putBoolean("show_close_button", it.showCloseButton == 1)
                        // Converts seconds to milliseconds.
                        putLong("reward_grant", it.rewardGrantSec * 1000L)
                        putBoolean("prevent_leave", it.preventLeave == 1)
                    }
                    adInfo.videoLoadTimeout.takeIf { timeout -> timeout > 0L }?.let {
                        putLong(
                            "video_load_timeout",
                            it
                        )
                    }
                    putString("tag", "main_video")
                }
                putInt("is_ad_choice_needed", isPrivacyNeeded)
                adInfo.adChoice?.privacy?.let {
                    putString("alternative_privacy_url", it)
                }
            }
        }
    }
}
