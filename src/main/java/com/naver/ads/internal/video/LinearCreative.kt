/*
 * Turns a parent Creative and its Linear element into a builder with mutable fields for duration,
 * skip offset, tracking events, media files, click URLs and icons. resolve merges a
 * ResolvedWrapper's tracking and click data into those fields. build packs the current state into
 * a ResolvedLinearAd, so any resolve call must come before build for its data to appear.
 */
package com.naver.ads.internal.video

import vast.model.ClosedCaptionFile
import com.naver.ads.internal.video.vast.model.Creative
import vast.model.InteractiveCreativeFile
import vast.model.Linear
import vast.model.MediaFile
import vast.model.Mezzanine
import vast.model.TrackingEvent
import ads.vast.model.AdIcon

class LinearCreative(
    creative: Creative,
    linear: Linear
) : BaseCreative<com.naver.ads.internal.video.ads.vast.model.LinearCreative>(creative) {

    val duration: Long = linear.duration

    val skipOffset: Long = linear.skipOffset

    /**
     * The tracking events are copied into a mutable list so that resolve can append wrapper events
     * after the inline ones.
     */
    val trackingEvents: MutableList<TrackingEvent> = linear.trackingEvents.toMutableList()

    val mediaFiles: MutableList<MediaFile> = arrayListOf()

    val closedCaptionFiles: MutableList<ClosedCaptionFile> = arrayListOf()

    val clickTrackingUrlTemplates: MutableList<String> = arrayListOf()

    val customClickUrlTemplates: MutableList<String> = arrayListOf()

    var mezzanine: Mezzanine? = null

    var interactiveCreativeFile: InteractiveCreativeFile? = null

    var clickThroughUrlTemplate: String? = null

    val icons: List<AdIcon>

    init {
        // With no MediaFiles element, the media and caption lists stay empty and mezzanine and
        // interactiveCreativeFile stay null.
        linear.mediaFiles?.also {
            mediaFiles.addAll(it.mediaFile)
            mezzanine = it.mezzanine
            interactiveCreativeFile = it.interactiveCreativeFile
            closedCaptionFiles.addAll(it.closedCaptionFiles)
        }

        // With no VideoClicks element, clickThroughUrlTemplate stays null until a wrapper supplies
        // one.
        linear.videoClicks?.also {
            clickThroughUrlTemplate = it.clickThrough
            clickTrackingUrlTemplates.addAll(it.clickTrackings)
            customClickUrlTemplates.addAll(it.customClicks)
        }

        // Each Linear icon becomes an AdIconImpl. A null iconClicks gives no click-through and an
        // empty tracking list, the single view-tracking value becomes a one-element list (or an
        // empty one when null), and the third list argument is always empty.
        icons = linear.icons.map {
            AdIconImpl(
                it.iconClicks?.iconClickThrough,
                it.iconClicks?.iconClickTrackings ?: emptyList(),
                emptyList(),
                it.iconViewTracking?.let { listOf(it) } ?: emptyList(),
                it.program,
                it.width,
                it.height,
                it.xPosition,
                it.yPosition,
                it.duration,
                it.offset,
                it.apiFramework,
                it.staticResources,
                it.iFrameResources,
                it.htmlResources,
            )
        }.toList()
    }

    override fun build(): com.naver.ads.internal.video.ads.vast.model.LinearCreative {
        return ResolvedLinearAd(
            id = id,
            adId = adId,
            sequence = sequence,
            apiFramework = apiFramework,
            universalAdIds = universalAdIds,
            creativeExtensions = creativeExtensions,
            trackingEvents = trackingEvents,
            clickThroughUrlTemplate = clickThroughUrlTemplate,
            clickTrackingUrlTemplates = clickTrackingUrlTemplates,
            customClickUrlTemplates = customClickUrlTemplates,
            duration = duration,
            skipOffset = skipOffset,
            mediaFiles = mediaFiles,
            mezzanine = mezzanine,
            interactiveCreativeFile = interactiveCreativeFile,
            closedCaptionFiles = closedCaptionFiles,
            icons = icons,
        )
    }

    /**
     * Wrapper lists are appended after the existing entries, so calling this twice with the same
     * wrapper duplicates them. The click-through is replaced only by a wrapper value that is
     * non-null and not blank; for example, a wrapper clickThrough of "  " keeps the inline URL.
     */
    override fun resolve(resolvedWrapper: ResolvedWrapper) {
        trackingEvents.addAll(resolvedWrapper.linearTrackingEvents)
        resolvedWrapper.clickThrough.takeIf { !it.isNullOrBlank() }?.also {
            clickThroughUrlTemplate = it
        }
        clickTrackingUrlTemplates.addAll(resolvedWrapper.clickTrackings)
        customClickUrlTemplates.addAll(resolvedWrapper.customClicks)
    }
}
