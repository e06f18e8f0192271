/*
 * Wraps one OMID ad session for an HTML display, native display or native video ad. Companion
 * factories build the session context and configuration and then construct the tracker, whose init
 * creates the session and its AdEvents and registers the ad view. The started, impressed and
 * videoLoaded flags gate the later calls. startTracking sets started, trackImpression and
 * loadVideo need it, and dispatchVideoEvent needs both started and videoLoaded. finishTracking
 * ends a started session and resets everything. Only video trackers hold MediaEvents, which switch
 * loadAd to its VAST form and carry playback events.
 */
package omid.integration

import android.view.View
import android.webkit.WebView
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import annotations.PublicApi
import com.iab.omid.library.navercorp.adsession.AdEvents
import com.iab.omid.library.navercorp.adsession.AdSession
import com.iab.omid.library.navercorp.adsession.AdSessionConfiguration
import com.iab.omid.library.navercorp.adsession.AdSessionContext
import com.iab.omid.library.navercorp.adsession.VerificationScriptResource
import com.iab.omid.library.navercorp.adsession.CreativeType
import com.iab.omid.library.navercorp.adsession.ImpressionType
import com.iab.omid.library.navercorp.adsession.Owner
import com.iab.omid.library.navercorp.adsession.media.InteractionType
import com.iab.omid.library.navercorp.adsession.media.MediaEvents
import com.iab.omid.library.navercorp.adsession.media.PlayerState
import com.iab.omid.library.navercorp.adsession.media.Position
import com.iab.omid.library.navercorp.adsession.media.VastProperties
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.omid.OmidVideoEventType

/**
 * The constructor is private, so instances come only from the factories. Each factory catches
 * IllegalArgumentException from session setup and returns null; other exceptions propagate to the
 * caller.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class OmidVisibilityTracker private constructor(
    adSessionConfiguration: AdSessionConfiguration, context: AdSessionContext, adView: View,
) {

    companion object {
        const val LOG_TAG = "OmidVisibilityTracker"
        /**
         * Passed for both trailing string arguments of every context the factories create.
         */
        const val EMPTY = ""

        @PublicApi
        @JvmStatic
        fun createHtmlDisplayTracker(webView: WebView): OmidVisibilityTracker? {
            return try {
                // Unlike the native factories, no script string or vendor list is passed here; the
                // context is tied to the WebView itself.
                val context: AdSessionContext = AdSessionContext.createHtmlAdSessionContext(
                    OmidManager.partner,
                    webView,
                    EMPTY,
                    EMPTY
                )
                // Impression owner is NATIVE and media owner NONE, as display ads here have no
                // media events.
                val config: AdSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.HTML_DISPLAY,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
                )

                NasLogger.info(LOG_TAG, "[OMID] getHtmlDisplayTracker")
                OmidVisibilityTracker(config, context, webView)
            } catch (e: IllegalArgumentException) {
                NasLogger.warn(LOG_TAG, "[OMID] Fail to create HtmlDisplayTracker - ${e.message}")
                null
            }
        }

        @PublicApi
        @JvmStatic
        fun createNativeDisplayTracker(
            adView: View,
            omidVendors: Set<OmidVerificationVendor>,
        ): OmidVisibilityTracker? {
            return try {
                // Vendors whose resource cannot be built are skipped. An empty or fully invalid
                // set yields an empty list, and the session is still created.
                val vendors = buildVendorList(omidVendors)
                // omidJavaScriptString is empty if activate never ran or the raw script failed to
                // load.
                val context: AdSessionContext = AdSessionContext.createNativeAdSessionContext(
                    OmidManager.partner,
                    OmidManager.omidJavaScriptString,
                    vendors,
                    EMPTY,
                    EMPTY
                )
                val config: AdSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.NATIVE_DISPLAY,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
                )

                NasLogger.info(LOG_TAG, "[OMID] createNativeDisplayTracker")
                OmidVisibilityTracker(config, context, adView)
            } catch (e: IllegalArgumentException) {
                NasLogger.warn(LOG_TAG, "[OMID] Fail to create NativeDisplayTracker - ${e.message}")
                null
            }
        }

        @PublicApi
        @JvmStatic
        fun createNativeVideoTracker(
            videoView: View,
            omidVendors: Set<OmidVerificationVendor>,
        ): OmidVisibilityTracker? {
            return try {
                val vendors = buildVendorList(omidVendors)
                val context: AdSessionContext = AdSessionContext.createNativeAdSessionContext(
                    OmidManager.partner,
                    OmidManager.omidJavaScriptString,
                    vendors,
                    EMPTY,
                    EMPTY
                )
                // The media owner is NATIVE here, where the display factories pass NONE.
                val config: AdSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NATIVE,
                    false
                )
                val tracker = OmidVisibilityTracker(config, context, videoView)
                // This runs after construction, so adSession already exists. Only trackers from
                // this factory get a non-null mediaEvents.
                tracker.initMediaEvents()

                NasLogger.info(LOG_TAG, "[OMID] createNativeVideoTracker")
                tracker
            } catch (e: IllegalArgumentException) {
                NasLogger.warn(LOG_TAG, "[OMID] Fail to create NativeVideoTracker - ${e.message}")
                null
            }
        }

        @VisibleForTesting
        fun buildVendorList(omidVendors: Set<OmidVerificationVendor>): List<VerificationScriptResource> {
            val vendors: MutableList<VerificationScriptResource> = ArrayList()

            for (omidVendor in omidVendors) {
                try {
                    val verificationScriptResource =
                        if (omidVendor.vendorKey.isEmpty() || omidVendor.verificationParameters.isEmpty()) {
                            VerificationScriptResource.createVerificationScriptResourceWithoutParameters(omidVendor.javaScriptResourceUrl)
                        } else {
                            VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                omidVendor.vendorKey,
                                omidVendor.javaScriptResourceUrl,
                                omidVendor.verificationParameters
                            )
                        }
                    if (verificationScriptResource != null) {
                        vendors.add(verificationScriptResource)
                    }
                } catch (e: Exception) {
                    NasLogger.warn(LOG_TAG, e.message)
                }
            }

            return vendors
        }
    }

    @VisibleForTesting
    var adEvents: AdEvents? = null

    @VisibleForTesting
    var adSession: AdSession? = null

    @VisibleForTesting
    var mediaEvents: MediaEvents? = null

    /**
     * Set by startTracking, cleared by finishTracking; it gates impressions, video loading and
     * video events.
     */
    @VisibleForTesting
    var started = false

    /**
     * Set by the first accepted impression so repeats are only logged.
     */
    @VisibleForTesting
    var impressed = false

    /**
     * Set by loadVideo after start; dispatchVideoEvent ignores events until it is true.
     */
    @VisibleForTesting
    var videoLoaded = false

    // Creates the ad session and its events, then registers the ad view with the session.
    init {
        // The events object is created from the session, so the session must exist first. The view
        // is registered after both.
        adSession = AdSession.createAdSession(adSessionConfiguration, context)
        adEvents = AdEvents.createAdEvents(adSession)
        adSession?.registerAdView(adView)
    }

    fun finishTracking() {
        // adSession.finish() is called only for a session that was started. An unstarted session is
        // just dropped.
        if (started) {
            adSession?.finish()
        }
        // After this, other calls find no session or events, and trackImpression and
        // dispatchVideoEvent see started false.
        adSession = null
        adEvents = null
        started = false
        impressed = false
        videoLoaded = false
        NasLogger.info(LOG_TAG, "[OMID] Finish tracking")
    }

    fun startTracking() {
        // With no session, for example after finishTracking, nothing happens and started stays
        // false.
        adSession?.let { session ->
            session.k()
            started = true
            NasLogger.info(LOG_TAG, "[OMID] Start to track - id: ${adSession?.adSessionId}")
        }
    }

    fun loadAd() {
        // Video sessions report VAST properties on load; other sessions report a plain load.
        mediaEvents?.let {
            val omidVastProperties: VastProperties =
                VastProperties.b(true, Position.STANDALONE)
            adEvents?.let { adEvents ->
                adEvents.loaded(omidVastProperties)
            }
        } ?: run {
            adEvents?.loaded()
        }

        NasLogger.info(LOG_TAG, "[OMID] Load - id: ${adSession?.adSessionId}")
    }

    fun trackImpression() {
        // The duplicate check comes first. An impression before start only warns and leaves
        // impressed false, so a call after startTracking still reports. A second call after a
        // reported impression only logs.
        when {
            impressed -> {
                NasLogger.info(LOG_TAG, "[OMID] Duplication Impression")
            }

            !started -> {
                NasLogger.warn(LOG_TAG, "[OMID] Not Started, But Impression Occurred")
            }

            else -> {
                adEvents?.impressionOccurred()
                impressed = true
                NasLogger.info(LOG_TAG, "[OMID] Impression - id: ${adSession?.adSessionId}")
            }
        }
    }

    fun loadVideo(durationInSeconds: Float) {
        // Ignored before start, so videoLoaded stays false and later video events are dropped. The
        // volume passed is fixed at 1.0f.
        if (started) {
            videoLoaded = true
            val volume = 1.0f
            mediaEvents?.n(durationInSeconds, volume)
        }
    }


    /**
     * A call before start returns silently, and a call after start but before loadVideo returns
     * with a warning. IMPRESSION goes through trackImpression and its own guards. The other events
     * call mediaEvents, which does nothing when mediaEvents is null, as on display trackers.
     */
    fun dispatchVideoEvent(eventType: OmidVideoEventType) {
        if (!started) {
            return
        }

        if (!videoLoaded) {
            NasLogger.warn(LOG_TAG, "[OMID] Video session is not prepared id: ${adSession?.adSessionId}")
            return
        }

        NasLogger.info(LOG_TAG, "[OMID] Video Event - type: ${eventType.name} | id: ${adSession?.adSessionId}")

        when (eventType) {
            OmidVideoEventType.IMPRESSION -> trackImpression()
            OmidVideoEventType.VD_PAUSE -> mediaEvents?.j()
            OmidVideoEventType.VD_RESUME -> mediaEvents?.l()
            OmidVideoEventType.VD_SKIP -> mediaEvents?.m()
            OmidVideoEventType.CLICK -> mediaEvents?.a(InteractionType.CLICK)
            OmidVideoEventType.VD_BUFFER_START -> mediaEvents?.c()
            OmidVideoEventType.VD_BUFFER_END -> mediaEvents?.b()
            OmidVideoEventType.VD_1Q -> mediaEvents?.h()
            OmidVideoEventType.VD_MID -> mediaEvents?.i()
            OmidVideoEventType.VD_3Q -> mediaEvents?.o()
            OmidVideoEventType.VD_COMPLETE -> mediaEvents?.d()
            OmidVideoEventType.ERROR -> mediaEvents?.m()
            OmidVideoEventType.VD_FULLSCREEN -> mediaEvents?.k(PlayerState.FULLSCREEN)
            OmidVideoEventType.VD_NORMAL -> mediaEvents?.k(PlayerState.NORMAL)
            // Reports a fixed 1.0f rather than a level read from the player.
            OmidVideoEventType.VD_VOLUME_CHANGE -> mediaEvents?.p(1.0f)
            else -> NasLogger.warn(LOG_TAG, "Empty VideoEvent - ${eventType.name}")
        }
    }


    @VisibleForTesting
    fun initMediaEvents() {
        // Uses the current adSession, so it must run after init; it is called from
        // createNativeVideoTracker.
        mediaEvents = MediaEvents.g(adSession)
    }

}
