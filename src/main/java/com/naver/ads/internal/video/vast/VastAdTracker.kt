/*
 * Routes tracking calls for one VAST ad to a tracker per creative, adding macro values taken from
 * the ad and the creative to each call. At construction one VastCreativeTracker is built for each
 * creative. Most public track methods find the creative's tracker, build the macro map through
 * replaceMacros and pass it on, and do nothing when the creative has no tracker. Error,
 * impression, viewable-impression and verification URLs are sent from here, using ad-level data.
 * updateProgress stores the formatted play head, which later macro maps carry as ADPLAYHEAD for
 * linear creatives, and ad-level impression and viewable URLs are each sent at most once per
 * instance.
 */
package com.naver.ads.internal.video.vast

import com.naver.ads.internal.video.TimeUtils
import com.naver.ads.video.VideoAdEventType
import vast.model.ViewableImpression
import ads.vast.model.LinearCreative
import com.naver.ads.internal.video.vast.CommonAd as VastAd
import ads.vast.model.Creative as VastCreative
import ads.video.VideoProgressUpdate as ProgressUpdate
import com.naver.ads.video.vast.raw.VastEvent

/**
 * The impression and viewable flags belong to each instance, so a new instance starts with neither
 * report sent.
 */
internal open class VastAdTracker(private val ad: VastAd) {
    fun interface TrackerListener {
        fun onProgress(eventType: VideoAdEventType)
    }

    /**
     * Keyed by the creative objects of ad.creatives; get looks a creative up here, so a creative
     * that is not in the ad gives null and every delegating track method skips it.
     */
    private val creativeTrackers: Map<VastCreative, VastCreativeTracker> =
        ad.creatives.associateWith { creative ->
            VastCreativeTracker(creative)
        }

    private val viewableImpression: ViewableImpression? = ad.viewableImpression

    /**
     * Set by the first trackImpression so ad-level impression URLs are sent once, while the
     * creative tracker is still called on every trackImpression.
     */
    private var impressed: Boolean = false

    /**
     * Guards the one-time viewable report in updateProgress.
     */
    private var viewableTracked: Boolean = false

    private var trackerListener: TrackerListener? = null

    /**
     * Null until updateProgress sees a play head above zero; replaceMacros adds it as ADPLAYHEAD
     * only for linear creatives.
     */
    private var formattedPlayHead: String? = null

    private var loaded: Boolean = false

    private fun replaceMacros(
        creative: VastCreative?,
        macros: Map<String, String>? = null,
    ): Map<String, String> {
        // Works on a copy, so the caller's map is left unchanged; values set below replace any
        // caller entry with the same key.
        val updatedMacros = macros?.toMutableMap() ?: mutableMapOf()

        if (creative is LinearCreative) {
            val mediaFiles = creative.mediaFiles
            if (mediaFiles.isNotEmpty()) {
                // Only the first media file's URI becomes ASSETURI; a linear creative with no
                // media files gets no ASSETURI.
                updatedMacros["ASSETURI"] = mediaFiles[0].uri
            }
            formattedPlayHead?.let { updatedMacros["ADPLAYHEAD"] = it }
        }
        // Each id becomes its registry and value joined by a space, and the ids are joined by
        // commas: registries A and B with values 1 and 2 give "A 1,B 2".
        creative?.universalAdIds?.takeIf { it.isNotEmpty() }?.let { universalAdIds ->
            updatedMacros["UNIVERSALADID"] = universalAdIds
                .joinToString(",") { "${it.idRegistry} ${it.value}" }
        }
        ad.sequence?.let {
            updatedMacros["PODSEQUENCE"] = it.toString()
        }
        // ADTYPE is set on every call, unlike the optional macros around it.
        updatedMacros["ADTYPE"] = ad.adType.name

        ad.categories.takeIf { it.isNotEmpty() }?.let { categories ->
            updatedMacros["ADCATEGORIES"] = categories.map { it.categoryCode }.joinToString(",")
        }

        ad.blockedAdCategories.takeIf { it.isNotEmpty() }?.let { blockedCategories ->
            updatedMacros["BLOCKEDADCATEGORIES"] = blockedCategories.joinToString(",")
        }

        return updatedMacros
    }

    operator fun get(creative: VastCreative): VastCreativeTracker? =
        creativeTrackers[creative]

    fun setTrackerListener(trackerListener: TrackerListener?) {
        this.trackerListener = trackerListener
        // The same listener goes to every creative tracker, and passing null clears it on all of
        // them.
        creativeTrackers.forEach { entry ->
            entry.value.setTrackerListener(trackerListener)
        }
    }

    fun trackAcceptInvitation(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackAcceptInvitation(replaceMacros(creative, macros))
    }

    fun trackAdCollapse(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackAdCollapse(replaceMacros(creative, macros))
    }

    fun trackAdExpand(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackAdExpand(replaceMacros(creative, macros))
    }

    fun trackClick(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackClick(replaceMacros(creative, macros))
    }

    fun trackClose(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackClose(replaceMacros(creative, macros))
    }

    fun trackComplete(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackComplete(replaceMacros(creative, macros))
    }

    fun trackError(
        creative: VastCreative?,
        macros: Map<String, String>? = null,
    ) {
        // Error URLs come from the ad rather than from a creative tracker, so this sends even for
        // a null or unknown creative; the creative only shapes the macros.
        VastCommon.trackUrls(ad.errorUrlTemplates, replaceMacros(creative, macros))
    }

    fun trackExitFullscreen(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackExitFullscreen(replaceMacros(creative, macros))
    }

    fun trackFullscreen(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackFullscreen(replaceMacros(creative, macros))
    }

    fun trackImpression(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        // Built once and shared by the ad-level and creative-level impression calls.
        val replacedMacros = replaceMacros(creative, macros)

        if (!impressed) {
            impressed = true
            VastCommon.trackUrls(ad.impressionUrlTemplates, replacedMacros)
        }
        get(creative)?.trackImpression(replacedMacros)
    }

    fun trackLoaded(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackLoaded(replaceMacros(creative, macros))
    }

    fun trackMinimize(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackMinimize(replaceMacros(creative, macros))
    }

    fun trackMute(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackMute(replaceMacros(creative, macros))
    }

    fun trackNotUsed(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackNotUsed(replaceMacros(creative, macros))
    }

    fun trackOtherAdInteraction(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackOtherAdInteraction(replaceMacros(creative, macros))
    }

    /**
     * The formatted duration goes to the creative tracker separately from the macro map.
     */
    fun trackOverlayViewDuration(
        creative: VastCreative,
        formattedDuration: String,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackOverlayViewDuration(formattedDuration, replaceMacros(creative, macros))
    }

    fun trackPause(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackPause(replaceMacros(creative, macros))
    }

    fun trackPlayerCollapse(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackPlayerCollapse(replaceMacros(creative, macros))
    }

    fun trackPlayerExpand(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackPlayerExpand(replaceMacros(creative, macros))
    }

    fun trackResume(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackResume(replaceMacros(creative, macros))
    }

    fun trackRewind(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackRewind(replaceMacros(creative, macros))
    }

    fun trackSkip(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackSkip(replaceMacros(creative, macros))
    }

    fun trackUnmute(
        creative: VastCreative,
        macros: Map<String, String>? = null,
    ) {
        get(creative)?.trackUnmute(replaceMacros(creative, macros))
    }

    fun trackVerificationNotExecuted(
        creative: VastCreative,
        vendor: String,
        macros: Map<String, String>? = null,
    ) {
        // Only the first verification whose vendor matches is used; with no match, or no
        // verificationNotExecutedUrl, nothing is sent.
        ad.adVerifications.firstOrNull { it.vendor == vendor }?.let { adVerification ->
            adVerification.verificationNotExecutedUrl?.let { url ->
                VastCommon.trackUrl(url, replaceMacros(creative, macros))
            }
        }
    }

    fun updateProgress(
        creative: VastCreative,
        progressUpdate: ProgressUpdate,
        macros: Map<String, String>? = null,
    ) {
        val playHead = progressUpdate.currentTimeMillis
        // A zero or negative play head leaves the stored play head and the viewable state
        // unchanged, but the creative tracker is still updated below.
        if (playHead > 0) {
            // Stored before any macros below are built, so this update's own calls already carry
            // the new ADPLAYHEAD.
            formattedPlayHead = TimeUtils.formatTimecode(playHead)
            // The viewable impression is reported once, after two seconds of playback.
            if (viewableImpression != null) {
                // Example: updates at 1500 ms and then 2100 ms send the viewable URLs on the 2100
                // ms call, and a later 3000 ms update sends nothing more.
                if (!viewableTracked && playHead >= 2000L) {
                    viewableTracked = true
                    VastCommon.trackUrls(
                        viewableImpression.viewable,
                        replaceMacros(
                            creative,
                            macros,
                        ),
                    )
                }
            }
        }

        get(creative)?.updateProgress(progressUpdate, replaceMacros(creative, macros))
    }

    // The playback controller's events that have no tracker of their own above: each fires the
    // creative's tracking URLs for one VAST event.
    fun trackMidpoint(creative: VastCreative, macros: Map<String, String>? = null) {
        get(creative)?.trackEvent(VastEvent.MID_POINT, replaceMacros(creative, macros))
    }

    /**
     * Like trackMidpoint, this does nothing for a creative without a tracker.
     */
    fun trackThirdQuartile(creative: VastCreative, macros: Map<String, String>? = null) {
        get(creative)?.trackEvent(VastEvent.THIRD_QUARTILE, replaceMacros(creative, macros))
    }

    fun trackNonLinearPause(creative: VastCreative, macros: Map<String, String>? = null) {
        get(creative)?.trackEvent(VastEvent.PAUSE, replaceMacros(creative, macros))
    }

    fun trackNonLinearResume(creative: VastCreative, macros: Map<String, String>? = null) {
        get(creative)?.trackEvent(VastEvent.RESUME, replaceMacros(creative, macros))
    }

    /**
     * Player play is reported as the RESUME event, the same event trackNonLinearResume sends.
     */
    fun trackPlayerPlay(creative: VastCreative, macros: Map<String, String>? = null) {
        get(creative)?.trackEvent(VastEvent.RESUME, replaceMacros(creative, macros))
    }

    /**
     * Sends COMPLETE through the creative tracker's generic trackEvent, not through the
     * trackComplete method that trackComplete uses.
     */
    fun trackPlayerComplete(creative: VastCreative, macros: Map<String, String>? = null) {
        get(creative)?.trackEvent(VastEvent.COMPLETE, replaceMacros(creative, macros))
    }
}
