/*
 * Fires VAST tracking URLs and reports playback milestones for a single creative. At construction
 * the creative's click URLs and tracking events are copied into mutable lists. These lists and the
 * state flags are ignored on parcel, so a rebuilt tracker starts with full lists and cleared
 * flags. Most track methods map to one VastEvent and go through trackEvent. trackEvent dispatches
 * every matching URL and drops one-time events once sent. trackProgress fires time-based events by
 * offset and reports start and quartile milestones to the listener set by setTrackerListener.
 */
package com.naver.ads.internal.video

import android.os.Parcelable
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.vast.raw.VastEvent
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal class CreativeTracker(val creative: Creative) : Parcelable {

    @IgnoredOnParcel
    private val clickTrackingUrls: MutableList<String> = mutableListOf<String>().apply {
        addAll(creative.clickTrackingUrlTemplates)
    }

    @IgnoredOnParcel
    private val trackingEvents: MutableList<TrackingEvent> = mutableListOf<TrackingEvent>().apply {
        addAll(creative.trackingEvents)
    }

    /**
     * Milestone flags that keep each listener callback to once per playthrough. trackProgress
     * re-arms them on replay.
     */
    @IgnoredOnParcel
    private var startedSent: Boolean = false
    @IgnoredOnParcel
    private var firstQuartileSent: Boolean = false
    @IgnoredOnParcel
    private var midpointSent: Boolean = false
    @IgnoredOnParcel
    private var thirdQuartileSent: Boolean = false
    /**
     * Long.MIN_VALUE ensures the first progress update can never count as a replay, since no time
     * is below it.
     */
    @IgnoredOnParcel
    private var lastProgressMillis: Long = Long.MIN_VALUE

    @IgnoredOnParcel
    private var trackerListener: AdBase.TrackerListener? = null

    fun setTrackerListener(trackerListener: AdBase.TrackerListener?) {
        this.trackerListener = trackerListener
    }

    fun trackAcceptInvitation(macros: Map<String, String>) {
        trackEvent(VastEvent.ACCEPT_INVITATION, macros)
    }

    fun trackAdCollapse(macros: Map<String, String>) {
        // Collapse and expand are only tracked for non-linear creatives. Any other creative sends
        // nothing.
        if (creative is NonLinearCreative) {
            trackEvent(VastEvent.AD_COLLAPSE, macros)
        }
    }

    fun trackAdExpand(macros: Map<String, String>) {
        if (creative is NonLinearCreative) {
            trackEvent(VastEvent.AD_EXPAND, macros)
        }
    }

    /**
     * Click URLs are never removed from the list, so every click sends them again.
     */
    fun trackClickTracking(macros: Map<String, String>) {
        trackUrls(clickTrackingUrls, macros)
    }

    fun trackClose(macros: Map<String, String>) {
        // Linear creatives report CLOSE_LINEAR and non-linear ones report CLOSE. Any other
        // creative type sends nothing.
        if (creative is LinearCreative) {
            trackEvent(VastEvent.CLOSE_LINEAR, macros)
        } else if (creative is NonLinearCreative) {
            trackEvent(VastEvent.CLOSE, macros)
        }
    }

    fun trackComplete(macros: Map<String, String>) {
        trackEvent(VastEvent.COMPLETE, macros)
    }

    fun trackCreativeView(macros: Map<String, String>) {
        trackEvent(VastEvent.CREATIVE_VIEW, macros)
    }

    fun trackExitFullscreen(macros: Map<String, String>) {
        trackFullscreenChange(false, macros)
    }

    fun trackFullscreen(macros: Map<String, String>) {
        trackFullscreenChange(true, macros)
    }

    /**
     * Icon URLs come from the icon passed in, not from this creative, and are not removed after
     * sending.
     */
    fun trackIconClicks(resolvedIcon: AdIcon, macros: Map<String, String> = emptyMap()) {
        trackUrls(resolvedIcon.clickTrackingUrlTemplates, macros)
    }

    /**
     * Each state sends two events, the player-level one first, so templates registered under
     * either event name fire.
     */
    private fun trackExpandState(playerExpanded: Boolean, macros: Map<String, String>) {
        if (playerExpanded) {
            trackEvent(VastEvent.PLAYER_EXPAND, macros)
            trackEvent(VastEvent.EXPAND, macros)
        } else {
            trackEvent(VastEvent.PLAYER_COLLAPSE, macros)
            trackEvent(VastEvent.COLLAPSE, macros)
        }
    }

    fun trackIconImpressions(resolvedIcon: AdIcon, macros: Map<String, String> = emptyMap()) {
        trackUrls(resolvedIcon.impressionUrlTemplates, macros)
    }

    fun trackLoaded(macros: Map<String, String>) {
        trackEvent(VastEvent.LOADED, macros)
    }

    fun trackMinimize(macros: Map<String, String>) {
        trackEvent(VastEvent.MINIMIZE, macros)
    }

    fun trackMute(macros: Map<String, String>) {
        trackEvent(VastEvent.MUTE, macros)
    }

    fun trackNotUsed(macros: Map<String, String>) {
        trackEvent(VastEvent.NOT_USED, macros)
    }

    fun trackOtherAdInteraction(macros: Map<String, String>) {
        trackEvent(VastEvent.OTHER_AD_INTERACTION, macros)
    }

    fun trackOverlayViewDuration(formattedDuration: String, macros: Map<String, String>) {
        trackEvent(
            VastEvent.OVERLAY_VIEW_DURATION,
            macros.toMutableMap().apply {
                // ADPLAYHEAD is set on a copy of the macros. This overrides any caller value for
                // that key without changing the caller's map.
                put("ADPLAYHEAD", formattedDuration)
            }
        )
    }

    fun trackPause(macros: Map<String, String>) {
        trackEvent(VastEvent.PAUSE, macros)
    }

    fun trackPlayerCollapse(macros: Map<String, String>) {
        trackExpandState(false, macros)
    }

    fun trackPlayerExpand(macros: Map<String, String>) {
        trackExpandState(true, macros)
    }

    fun trackProgress(progressUpdate: VideoProgressUpdate, macros: Map<String, String>) {
        val (currentTimeMillis, durationTimeMillis) = progressUpdate.let {
            it.currentTimeMillisAlias to it.durationTimeMillisAlias
        }

        // A zero or negative current time or duration returns early, leaving lastProgressMillis
        // unchanged.
        if (currentTimeMillis <= 0 || durationTimeMillis <= 0) return

        val percentage: Float = currentTimeMillis.toFloat() / durationTimeMillis.toFloat()
        // A replay is a backward jump to under 200 ms, e.g. last 14000, now 150. Started is always
        // re-armed, but each quartile flag is re-armed only if the new position is below its
        // threshold.
        val isReplay: Boolean = currentTimeMillis < lastProgressMillis && currentTimeMillis < 200
        if (isReplay) {
            startedSent = false
            if (percentage < .25f) firstQuartileSent = false
            if (percentage < .5f) midpointSent = false
            if (percentage < .75f) thirdQuartileSent = false
        }
        // Only the earliest unsent milestone fires per call. For example, a first update at 60%
        // sends STARTED, and FIRST_QUARTILE and MID_POINT follow on the next two updates.
        if (percentage > 0 && !startedSent) {
            startedSent = true
            trackerListener?.onVideoAdEvent(VideoAdEventType.STARTED)
        } else if (percentage >= .25f && !firstQuartileSent) {
            firstQuartileSent = true
            trackerListener?.onVideoAdEvent(VideoAdEventType.FIRST_QUARTILE)
        } else if (percentage >= .5f && !midpointSent) {
            midpointSent = true
            trackerListener?.onVideoAdEvent(VideoAdEventType.MID_POINT)
        } else if (percentage >= .75f && !thirdQuartileSent) {
            thirdQuartileSent = true
            trackerListener?.onVideoAdEvent(VideoAdEventType.THIRD_QUARTILE)
        }
        val iterator: MutableIterator<TrackingEvent> = trackingEvents.iterator()
        while (iterator.hasNext()) {
            val trackingEvent: TrackingEvent = iterator.next()
            // Each offset is resolved against the duration by parseOffset. Only start, quartile
            // and progress events are driven by time here; all other events are left for
            // trackEvent.
            val offsetMillis: Long = trackingEvent.offset.parseOffset(durationTimeMillis)
            when (trackingEvent.event) {
                VastEvent.START,
                VastEvent.FIRST_QUARTILE,
                VastEvent.MID_POINT,
                VastEvent.THIRD_QUARTILE,
                VastEvent.PROGRESS -> {
                    // An event fires once its offset falls between 0 and the current time. It is
                    // then removed, so it never fires again, even after a replay. A negative
                    // offset never fires here.
                    if (offsetMillis in 0L..currentTimeMillis) {
                        TrackingUrlDispatcher.dispatchUrl(trackingEvent.url, macros)
                        iterator.remove()
                    }
                }
                else -> {}
            }
        }
        // Stored for the next call's replay check.
        lastProgressMillis = currentTimeMillis
    }

    fun trackResume(macros: Map<String, String>) {
        trackEvent(VastEvent.RESUME, macros)
    }

    fun trackRewind(macros: Map<String, String>) {
        trackEvent(VastEvent.REWIND, macros)
    }

    fun trackSkip(macros: Map<String, String>) {
        trackEvent(VastEvent.SKIP, macros)
    }

    fun trackUnmute(macros: Map<String, String>) {
        trackEvent(VastEvent.UNMUTE, macros)
    }

    private fun trackEvent(event: VastEvent, macros: Map<String, String>) {
        val iterator: MutableIterator<TrackingEvent> = trackingEvents.iterator()
        val sentEvents: MutableList<String> = mutableListOf()
        while (iterator.hasNext()) {
            val trackingEvent: TrackingEvent = iterator.next()
            if (trackingEvent.event == event) {
                TrackingUrlDispatcher.dispatchUrl(trackingEvent.url, macros)
                sentEvents.add(trackingEvent.url)
                // Every matching URL is sent in the same pass. Events flagged oneTime are then
                // removed, so later calls for that event reach only repeatable entries.
                if (event.oneTime) {
                    iterator.remove()
                }
            }
        }
    }

    private fun trackFullscreenChange(fullscreen: Boolean, macros: Map<String, String>) {
        trackEvent(
            if (fullscreen) VastEvent.FULLSCREEN else VastEvent.EXIT_FULLSCREEN,
            macros
        )
    }

    private fun trackUrls(trackingUrlTemplates: List<String>, macros: Map<String, String>) {
        TrackingUrlDispatcher.dispatchUrls(trackingUrlTemplates, macros)
    }
}
