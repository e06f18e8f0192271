package omid.integration

import android.view.View
import android.webkit.WebView
import androidx.annotation.RestrictTo
import annotations.MarkerAnnotation
import annotations.PublicApi
import au.a_2
import au.b_2
import au.c_2
import au.d_2
import au.h_2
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
 * After finishTracking clears the session and resets the flags, every method here does nothing, so
 * a new tracker is needed to track again.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class OmidVisibilityTracker private constructor(
    adSessionConfiguration: c_2, context: d_2, adView: View,
) {

    companion object {
        const val LOG_TAG = "OmidVisibilityTracker"
        const val EMPTY = ""

        @PublicApi
        @JvmStatic
        fun createHtmlDisplayTracker(webView: WebView): OmidVisibilityTracker? {
            // Only IllegalArgumentException is turned into null. Any other exception reaches the
            // caller.
            return try {
                val context: d_2 = d_2.a(
                    OmidManager.partner,
                    webView,
                    EMPTY,
                    EMPTY
                )
                val config: c_2 = c_2.a(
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
                val vendors = buildVendorList(omidVendors)
                val context: d_2 = d_2.c(
                    OmidManager.partner,
                    OmidManager.omidJavaScriptString,
                    vendors,
                    EMPTY,
                    EMPTY
                )
                val config: c_2 = c_2.a(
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
                val context: d_2 = d_2.c(
                    OmidManager.partner,
                    OmidManager.omidJavaScriptString,
                    vendors,
                    EMPTY,
                    EMPTY
                )
                val config: c_2 = c_2.a(
                    CreativeType.VIDEO,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NATIVE,
                    false
                )
                val tracker = OmidVisibilityTracker(config, context, videoView)
                // This must run after construction, because the session is created in init. Only
                // video trackers get mediaEvents, which sends loadAd down the VAST path.
                tracker.initMediaEvents()

                NasLogger.info(LOG_TAG, "[OMID] createNativeVideoTracker")
                tracker
            } catch (e: IllegalArgumentException) {
                NasLogger.warn(LOG_TAG, "[OMID] Fail to create NativeVideoTracker - ${e.message}")
                null
            }
        }

        @MarkerAnnotation
        fun buildVendorList(omidVendors: Set<OmidVerificationVendor>): List<h_2> {
            val vendors: MutableList<h_2> = ArrayList()

            // Each vendor is handled on its own. One that throws is logged and skipped, so the
            // list can be shorter than the set or empty.
            for (omidVendor in omidVendors) {
                try {
                    val verificationScriptResource =
                        if (omidVendor.vendorKey.isEmpty() || omidVendor.verificationParameters.isEmpty()) {
                            h_2.b(omidVendor.javaScriptResourceUrl)
                        } else {
                            h_2.a(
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

    @MarkerAnnotation
    var adEvents: a_2? = null

    @MarkerAnnotation
    var adSession: b_2? = null

    @MarkerAnnotation
    var mediaEvents: MediaEvents? = null

    @MarkerAnnotation
    var started = false

    @MarkerAnnotation
    var impressed = false

    @MarkerAnnotation
    var videoLoaded = false

    // Creates the ad session and its events, then registers the ad view with the session.
    init {
        adSession = b_2.b(adSessionConfiguration, context)
        adEvents = a_2.a(adSession)
        adSession?.g(adView)
    }

    fun finishTracking() {
        // adSession.d() is called only for a session that was started. An unstarted session is
        // just dropped.
        if (started) {
            adSession?.d()
        }
        adSession = null
        adEvents = null
        started = false
        impressed = false
        videoLoaded = false
        NasLogger.info(LOG_TAG, "[OMID] Finish tracking")
    }

    fun startTracking() {
        adSession?.let { session ->
            session.k()
            // started becomes true only when a session exists, so tracking cannot start after
            // finishTracking.
            started = true
            NasLogger.info(LOG_TAG, "[OMID] Start to track - id: ${adSession?.e()}")
        }
    }

    fun loadAd() {
        // Video sessions report VAST properties on load; other sessions report a plain load.
        mediaEvents?.let {
            val omidVastProperties: VastProperties =
                VastProperties.b(true, Position.STANDALONE)
            adEvents?.let { adEvents ->
                adEvents.d(omidVastProperties)
            }
        } ?: run {
            adEvents?.c()
        }

        NasLogger.info(LOG_TAG, "[OMID] Load - id: ${adSession?.e()}")
    }

    fun trackImpression() {
        when {
            // At most one impression is reported per started session. Impressions that arrive
            // before startTracking are dropped, not queued.
            impressed -> {
                NasLogger.info(LOG_TAG, "[OMID] Duplication Impression")
            }

            !started -> {
                NasLogger.warn(LOG_TAG, "[OMID] Not Started, But Impression Occurred")
            }

            else -> {
                adEvents?.b()
                impressed = true
                NasLogger.info(LOG_TAG, "[OMID] Impression - id: ${adSession?.e()}")
            }
        }
    }

    fun loadVideo(durationInSeconds: Float) {
        // This is ignored before startTracking. Setting videoLoaded here is what lets
        // dispatchVideoEvent forward events. The volume is always reported as 1.0.
        if (started) {
            videoLoaded = true
            val volume = 1.0f
            mediaEvents?.n(durationInSeconds, volume)
        }
    }


    fun dispatchVideoEvent(eventType: OmidVideoEventType) {
        // Events before startTracking are dropped without a log.
        if (!started) {
            return
        }

        // Events that arrive after start but before loadVideo are dropped with a warning.
        if (!videoLoaded) {
            NasLogger.warn(LOG_TAG, "[OMID] Video session is not prepared id: ${adSession?.e()}")
            return
        }

        NasLogger.info(LOG_TAG, "[OMID] Video Event - type: ${eventType.name} | id: ${adSession?.e()}")

        when (eventType) {
            // This goes through trackImpression, so the duplicate and not-started checks still
            // apply.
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
            // Always reports 1.0, whatever the player's actual volume is.
            OmidVideoEventType.VD_VOLUME_CHANGE -> mediaEvents?.p(1.0f)
            else -> NasLogger.warn(LOG_TAG, "Empty VideoEvent - ${eventType.name}")
        }
    }


    @MarkerAnnotation
    fun initMediaEvents() {
        mediaEvents = MediaEvents.g(adSession)
    }

}
