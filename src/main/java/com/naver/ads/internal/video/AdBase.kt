/*
 * Reports playback and interaction events for one VAST ad. Most public methods look up the
 * creative's CreativeTracker, build a macro map through replaceMacros and pass both to that
 * tracker. Ad-level URLs (impression, error, viewable and verification) go straight to
 * TrackingUrlDispatcher. updateProgress stores the playhead that later replaceMacros calls add as
 * ADPLAYHEAD for linear creatives, so that value reflects only progress reported before the event.
 * Flags let the impression and viewable URLs fire at most once per instance.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.AdModels.Creative
import com.naver.ads.internal.video.AdModels.LinearCreative
import com.naver.ads.internal.video.AdModels.VastAd
import com.naver.ads.internal.video.PlayerModels.VideoProgressUpdate
import com.naver.ads.internal.video.VastElements.ViewableImpression
import com.naver.ads.video.VideoAdEventType

open class AdBase(
    private val ad: VastAd,
) {
    /**
     * Built once in init; a creative not in ad.creatives has no tracker, so per-creative methods
     * do nothing for it.
     */
    private val creativeTrackers: Map<Creative, CreativeTracker>
    private val viewableImpression: ViewableImpression?

    private var currentPlayhead: String? = null
    /**
     * Set by the first trackImpression call so the ad-level impression URLs go out only once.
     */
    private var impressionSent = false
    private var finished = false
    /**
     * Set when the viewable URLs are sent, so later progress updates past two seconds do not
     * resend them.
     */
    private var viewableSent = false

    private var trackerListener: TrackerListener? = null

    init {
        // associateWith keeps one entry per distinct creative; if creatives compare equal, the
        // tracker created last is kept for all of them.
        creativeTrackers = ad.creatives.associateWith { CreativeTracker(it) }
        viewableImpression = ad.viewableImpression
    }

    /**
     * Pushes the listener into every tracker that exists now; passing null clears it on all of
     * them.
     */
    fun setTrackerListener(listener: TrackerListener?) {
        trackerListener = listener
        creativeTrackers.forEach { (_, tracker) ->
            tracker.setTrackerListener(listener)
        }
    }

    /**
     * As in the other single-event methods, replaceMacros is evaluated only when a tracker exists,
     * because the safe call skips argument evaluation on null.
     */
    fun trackAcceptInvitation(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackAcceptInvitation(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackAdCollapse(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackAdCollapse(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackAdExpand(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackAdExpand(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackClick(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackClickTracking(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackClose(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackClose(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackComplete(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackComplete(
            replaceMacros(creative, extraMacros)
        )
    }

    /**
     * Uses the ad's error URLs rather than a creative tracker, so it sends even for a null or
     * unknown creative; with a null creative the macros carry only caller and ad-level values.
     */
    fun trackError(creative: Creative?, extraMacros: Map<String, String>? = null) {
        TrackingUrlDispatcher.sendUrls(
            urls = ad.errorUrlTemplates,
            macros = replaceMacros(creative, extraMacros)
        )
    }

    fun trackExitFullscreen(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackExitFullscreen(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackFullscreen(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackFullscreen(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackImpression(creative: Creative, extraMacros: Map<String, String>? = null) {
        // One macro map serves both the ad-level impression and the creative view, so both get
        // identical values.
        val macros = replaceMacros(creative, extraMacros)
        if (!impressionSent) {
            impressionSent = true
            TrackingUrlDispatcher.sendUrls(
                urls = ad.impressionUrlTemplates,
                macros = macros,
            )
        }
        // Unlike the impression URLs, the creative view is forwarded on every call.
        trackerFor(creative)?.trackCreativeView(macros)
    }

    fun trackLoaded(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackLoaded(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackMinimize(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackMinimize(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackMute(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackMute(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackNotUsed(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackNotUsed(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackOtherAdInteraction(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackOtherAdInteraction(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackPause(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackPause(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackPlayerCollapse(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackPlayerCollapse(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackPlayerExpand(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackPlayerExpand(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackResume(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackResume(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackRewind(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackRewind(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackSkip(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackSkip(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackUnmute(creative: Creative, extraMacros: Map<String, String>? = null) {
        trackerFor(creative)?.trackUnmute(
            replaceMacros(creative, extraMacros)
        )
    }

    fun trackVerificationNotExecuted(
        creative: Creative,
        vendor: String,
        extraMacros: Map<String, String>? = null
    ) {
        // Takes the first verification whose vendor matches; with no match, or no URL on the
        // match, nothing is sent.
        val verification = ad.adVerifications.find { it.vendor == vendor }
        verification?.verificationNotExecutedUrl?.let { url ->
            TrackingUrlDispatcher.sendUrl(
                url = url,
                macros = replaceMacros(creative, extraMacros),
            )
        }
    }

    fun trackerFor(creative: Creative): CreativeTracker? {
        return creativeTrackers[creative]
    }

    fun trackOverlayViewDuration(
        creative: Creative,
        formattedDuration: String,
        extraMacros: Map<String, String>? = null
    ) {
        trackerFor(creative)?.trackOverlayViewDuration(
            formattedDuration,
            replaceMacros(creative, extraMacros),
        )
    }

    fun updateProgress(
        creative: Creative,
        progressUpdate: VideoProgressUpdate,
        extraMacros: Map<String, String>? = null
    ) {
        // A time of zero or below leaves the playhead and the viewable check untouched, but the
        // update still reaches the tracker below.
        if (progressUpdate.currentTimeMillis > 0) {
            currentPlayhead = TimeUtils.formatTimecode(progressUpdate.currentTimeMillis)
            // Local copy lets the nullable field be smart-cast in the check below.
            val viewable = viewableImpression
            // The viewable impression is sent once, after two seconds of playback.
            if (viewable != null && !viewableSent && progressUpdate.currentTimeMillis >= 2000) {
                // For example, an update at 1500 ms only records the playhead; the first one at
                // 2000 ms or more sets this flag and sends the URLs.
                viewableSent = true
                TrackingUrlDispatcher.sendUrls(
                    urls = viewable.viewable,
                    macros = replaceMacros(creative, extraMacros),
                )
            }
        }

        // Macros are built after the playhead update above, so ADPLAYHEAD here reflects this
        // update's time.
        trackerFor(creative)?.trackProgress(
            progressUpdate = progressUpdate,
            extraMacros = replaceMacros(creative, extraMacros),
        )
    }

    /**
     * Copies the caller's macros and then overwrites any computed keys, so caller values for keys
     * set here (such as ADTYPE, always set) are replaced.
     */
    fun replaceMacros(
        creative: Creative?,
        extraMacros: Map<String, String>? = null
    ): Map<String, String> {
        // toMutableMap makes a new map, so the caller's map is never modified.
        val macros = extraMacros?.toMutableMap() ?: mutableMapOf()
        if (creative is LinearCreative) {
            creative.takeIf {
                it.mediaFiles.isNotEmpty()
            }?.mediaFiles?.let {
                // Only the first media file's URI is used, and only for linear creatives that have
                // at least one.
                macros["ASSETURI"] = it[0].uri
            }

            // ADPLAYHEAD is added only for linear creatives, and only once updateProgress has
            // recorded a positive time.
            currentPlayhead?.let {
                macros["ADPLAYHEAD"] = it
            }
        }

        creative?.universalAdIds?.takeIf { it.isNotEmpty() }?.let {
            // For ids with registries "r1" and "r2" and values "A" and "B", this yields "r1 A,r2
            // B".
            macros["UNIVERSALADID"] = it.joinToString(",") { universalAdId ->
                "${universalAdId.idRegistry} ${universalAdId.value}"
            }
        }

        ad.sequence?.let {
            macros["PODSEQUENCE"] = it.toString()
        }

        // Present in every result, even when creative is null.
        macros["ADTYPE"] = ad.adType.name

        // takeIf runs on this instance, so only the category list's emptiness decides whether
        // ADCATEGORIES is set.
        takeIf {
            ad.categories.isNotEmpty()
        }?.let {
            macros["ADCATEGORIES"] = ad.categories.joinToString(",") { category ->
                category.categoryCode
            }
        }

        takeIf {
            ad.blockedAdCategories.isNotEmpty()
        }?.let {
            // Omitted entirely when there are no blocked categories rather than set to an empty
            // string.
            macros["BLOCKEDADCATEGORIES"] = ad.blockedAdCategories.joinToString(",")
        }

        return macros
    }

    /**
     * Implementations receive the listener passed to setTrackerListener, which the trackers hold.
     */
    interface TrackerListener {
        fun onAdEvent(adEventType: VideoAdEventType)
    }
}
