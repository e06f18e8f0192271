/*
 * Keeps the tracking state for one creative and fires its VAST tracking URLs through VastCommon.
 * The click URLs and tracking events are copied from the creative into mutable lists. track(event)
 * fires every URL that matches an event and removes the one-time ones. updateProgress turns player
 * positions into quartile callbacks on the listener and fires offset-based progress URLs once
 * each. Only the creative is parceled, so a tracker rebuilt from a parcel starts again with full
 * lists and cleared milestone flags.
 */
package com.naver.ads.internal.video.vast

import android.os.Parcel
import android.os.Parcelable
import ads.video.VideoProgressUpdate as ProgressUpdate
import com.naver.ads.internal.video.TimeUtils
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.vast.raw.VastEvent
import ads.vast.model.Creative
import ads.vast.model.LinearCreative
import ads.vast.model.NonLinearCreative
import ads.vast.model.AdIcon as ResolvedIcon
import vast.model.TrackingEvent

internal class VastCreativeTracker(private val creative: Creative) : Parcelable {
    /**
     * Receives only the quartile milestones sent from updateProgress, and those callbacks are
     * skipped while it is null.
     */
    private var trackerListener: VastAdTracker.TrackerListener? = null

    private val clickTrackingUrlTemplates = mutableListOf<String>()
    /**
     * Entries are removed once fired: one-time events in track, and progress events in
     * updateProgress.
     */
    private val trackingEvents = mutableListOf<TrackingEvent>()
    /**
     * Starting at Long.MIN_VALUE means the first update can never be seen as a playback reset.
     */
    private var previousTimeMillis = Long.MIN_VALUE
    private var reachedToStart = false
    private var reachedToFirstQuartile = false
    private var reachedToMidPoint = false
    private var reachedToThirdQuartile = false

    init {
        clickTrackingUrlTemplates.addAll(creative.clickTrackingUrlTemplates)
        trackingEvents.addAll(creative.trackingEvents)
    }

    fun setTrackerListener(trackerListener: VastAdTracker.TrackerListener?) {
        this.trackerListener = trackerListener
    }

    /**
     * Walks the list with an explicit iterator so that matching one-time entries can be removed
     * during the scan. Every entry for the event fires, not only the first one.
     */
    private fun track(event: VastEvent, macros: Map<String, String>) {
        val trackedEvents = mutableListOf<String>()
        trackingEvents.also {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val trackingEvent = iterator.next()
                if (trackingEvent.event == event) {
                    VastCommon.trackUrl(trackingEvent.url, macros)
                    trackedEvents.add(trackingEvent.url)

                    if (event.oneTime) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    private fun track(urlTemplates: List<String>, macros: Map<String, String>) {
        VastCommon.trackUrls(urlTemplates, macros)
    }

    private fun setFullscreen(fullscreen: Boolean, macros: Map<String, String>) {
        val event = if (fullscreen) {
            VastEvent.FULLSCREEN
        } else {
            VastEvent.EXIT_FULLSCREEN
        }

        track(event, macros)
    }

    /**
     * Each direction fires two event lists, for example PLAYER_EXPAND and then EXPAND.
     */
    private fun setPlayerExpand(expand: Boolean, macros: Map<String, String>) {

        if (expand) {
            track(VastEvent.PLAYER_EXPAND, macros)
            track(VastEvent.EXPAND, macros)
        } else {
            track(VastEvent.PLAYER_COLLAPSE, macros)
            track(VastEvent.COLLAPSE, macros)
        }
    }

    fun trackAcceptInvitation(macros: Map<String, String>) {
        track(VastEvent.ACCEPT_INVITATION, macros)
    }

    /**
     * Does nothing for creatives that are not NonLinearCreative, and the same holds for
     * trackAdExpand.
     */
    fun trackAdCollapse(macros: Map<String, String>) {
        if (creative is NonLinearCreative) {
            track(VastEvent.AD_COLLAPSE, macros)
        }
    }

    fun trackAdExpand(macros: Map<String, String>) {
        if (creative is NonLinearCreative) {
            track(VastEvent.AD_EXPAND, macros)
        }
    }

    /**
     * Click URLs are never removed, so every click fires them again.
     */
    fun trackClick(macros: Map<String, String>) {
        track(clickTrackingUrlTemplates, macros)
    }

    /**
     * A linear creative maps to CLOSE_LINEAR and a non-linear one to CLOSE. Any other creative
     * type fires nothing.
     */
    fun trackClose(macros: Map<String, String>) {
        when (creative) {
            is LinearCreative -> track(VastEvent.CLOSE_LINEAR, macros)
            is NonLinearCreative -> track(VastEvent.CLOSE, macros)
            else -> Unit
        }
    }

    fun trackComplete(macros: Map<String, String>) {
        track(VastEvent.COMPLETE, macros)
    }

    fun trackExitFullscreen(macros: Map<String, String>) {
        setFullscreen(false, macros)
    }

    fun trackFullscreen(macros: Map<String, String>) {
        setFullscreen(true, macros)
    }

    /**
     * The URLs come from the icon, not from this creative. With the default empty map, only the
     * built-in macros are filled in.
     */
    fun trackIconClick(
        resolvedIcon: ResolvedIcon,
        macros: Map<String, String> = emptyMap()
    ) {
        track(resolvedIcon.clickTrackingUrlTemplates, macros)
    }

    fun trackIconImpression(
        resolvedIcon: ResolvedIcon,
        macros: Map<String, String> = emptyMap()
    ) {
        track(resolvedIcon.impressionUrlTemplates, macros)
    }

    fun trackImpression(macros: Map<String, String>) {
        track(VastEvent.CREATIVE_VIEW, macros)
    }

    fun trackLoaded(macros: Map<String, String>) {
        track(VastEvent.LOADED, macros)
    }

    fun trackMinimize(macros: Map<String, String>) {
        track(VastEvent.MINIMIZE, macros)
    }

    fun trackMute(macros: Map<String, String>) {
        track(VastEvent.MUTE, macros)
    }

    fun trackNotUsed(macros: Map<String, String>) {
        track(VastEvent.NOT_USED, macros)
    }

    fun trackOtherAdInteraction(macros: Map<String, String>) {
        track(VastEvent.OTHER_AD_INTERACTION, macros)
    }

    fun trackOverlayViewDuration(formattedDuration: String, macros: Map<String, String>) {
        // ADPLAYHEAD is put after the caller's macros, so it replaces any ADPLAYHEAD the caller
        // passed.
        track(VastEvent.OVERLAY_VIEW_DURATION, buildMap {
            putAll(macros)
            put("ADPLAYHEAD", formattedDuration)
        })
    }

    fun trackPause(macros: Map<String, String>) {
        track(VastEvent.PAUSE, macros)
    }

    fun trackPlayerCollapse(macros: Map<String, String>) {
        setPlayerExpand(false, macros)
    }

    fun trackPlayerExpand(macros: Map<String, String>) {
        setPlayerExpand(true, macros)
    }

    fun trackResume(macros: Map<String, String>) {
        track(VastEvent.RESUME, macros)
    }

    fun trackRewind(macros: Map<String, String>) {
        track(VastEvent.REWIND, macros)
    }

    fun trackSkip(macros: Map<String, String>) {
        track(VastEvent.SKIP, macros)
    }

    fun trackUnmute(macros: Map<String, String>) {
        track(VastEvent.UNMUTE, macros)
    }

    fun trackEvent(event: VastEvent, macros: Map<String, String>) {
        track(event, macros)
    }

    fun updateProgress(progressUpdate: ProgressUpdate, macros: Map<String, String>) {
        val position = progressUpdate.currentTimeMillis
        val duration = progressUpdate.durationTimeMillis

        // A non-positive position or duration returns early, and previousTimeMillis is then left
        // unchanged.
        if (position <= 0 || duration <= 0) {
            return
        }

        // For example, 3000 ms of 12000 ms gives 0.25.
        val progress = position / duration.toFloat()

        // check whether progress reset
        if (position < previousTimeMillis && position < 200L) {
            reachedToStart = false
            if (progress < 0.25f) {
                reachedToFirstQuartile = false
            }
            if (progress < 0.5f) {
                reachedToMidPoint = false
            }
            if (progress < 0.75f) {
                reachedToThirdQuartile = false
            }
        }

        // notify progress
        if (progress > 0 && !reachedToStart) {
            reachedToStart = true
            trackerListener?.onProgress(VideoAdEventType.STARTED)
        } else if (progress >= 0.25 && !reachedToFirstQuartile) {
            reachedToFirstQuartile = true
            trackerListener?.onProgress(VideoAdEventType.FIRST_QUARTILE)
        } else if (progress >= 0.5 && !reachedToMidPoint) {
            reachedToMidPoint = true
            trackerListener?.onProgress(VideoAdEventType.MID_POINT)
        } else if (progress >= 0.75 && !reachedToThirdQuartile) {
            reachedToThirdQuartile = true
            trackerListener?.onProgress(VideoAdEventType.THIRD_QUARTILE)
        }

        val iterator = trackingEvents.iterator()
        while (iterator.hasNext()) {
            val trackingEvent = iterator.next()
            // The event's offset is turned into milliseconds against the current duration by
            // TimeUtils.parseOffset.
            val timeMillis =
                TimeUtils.parseOffset(trackingEvent.offset, duration)

            val progressTrackingEvent = when (trackingEvent.event) {
                VastEvent.START,
                VastEvent.FIRST_QUARTILE,
                VastEvent.MID_POINT,
                VastEvent.THIRD_QUARTILE,
                VastEvent.PROGRESS -> true
                else -> false
            }

            // Events that are not progress events stay in the list for track to fire.
            if (!progressTrackingEvent) {
                continue
            }

            // An offset that resolves to 3000 ms fires once the position reaches 3000 ms or more,
            // and the entry is then removed. A negative result never fires.
            if (timeMillis in 0L..position) {
                VastCommon.trackUrl(trackingEvent.url, macros)
                iterator.remove()
            }
        }

        // Saved after the scan so the next call can detect a reset.
        previousTimeMillis = position
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the creative is written. The listener, the removed events and the milestone flags are
     * not kept.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(creative, flags)
    }

    class Creator : Parcelable.Creator<VastCreativeTracker> {
        override fun createFromParcel(parcel: Parcel): VastCreativeTracker {
            // The !! throws if the parcel holds a null creative.
            return VastCreativeTracker(parcel.readParcelable(VastCreativeTracker::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<VastCreativeTracker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VastCreativeTracker> = Creator()
    }
}
