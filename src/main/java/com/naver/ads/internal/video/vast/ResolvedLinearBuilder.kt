/*
 * Gathers a VAST Linear creative and its Creative attributes into mutable state. Each wrapper can
 * then add linear tracking events and video click data before build produces a LinearCreative. The
 * constructor copies media files, mezzanine, interactive file, closed captions and video clicks,
 * and converts each icon into a ResolvedIconImpl once. merge only appends to the tracking and
 * click lists and may replace the click-through URL. build reads whatever state exists when it is
 * called, so wrappers need merging before it.
 */
package com.naver.ads.internal.video.vast

import ads.vast.model.LinearCreative
import ads.vast.model.AdIcon as ResolvedIcon

import vast.model.ClosedCaptionFile
import vast.model.InteractiveCreativeFile
import vast.model.MediaFile
import vast.model.Mezzanine
import vast.model.TrackingEvent
import vast.model.Creative as VastCreative
import vast.model.Linear as VastLinear

internal class ResolvedLinearBuilder(
    creative: VastCreative,
    linear: VastLinear,
) : ResolvedCreativeBuilder<LinearCreative>(creative) {

    private val duration: Long = linear.duration
    private val skipOffset: Long = linear.skipOffset
    /**
     * Starts from the creative's own events. merge appends wrapper events after them, so inline
     * events come first in the list.
     */
    private val trackingEvents: MutableList<TrackingEvent> =
        linear.trackingEvents.toMutableList()
    private val mediaFiles: MutableList<MediaFile> = mutableListOf()
    private val closedCaptionFiles: MutableList<ClosedCaptionFile> = mutableListOf()
    private val videoClickTrackingUrlTemplates: MutableList<String> = mutableListOf()
    private val videoCustomClickUrlTemplates: MutableList<String> = mutableListOf()
    private var mezzanine: Mezzanine? = null
    private var interactiveCreativeFile: InteractiveCreativeFile? = null
    private var videoClickThroughUrlTemplate: String? = null

    private val icons: List<ResolvedIcon>

    init {
        // Without a MediaFiles element, the media and caption lists stay empty and mezzanine and
        // the interactive file stay null.
        linear.mediaFiles?.let {
            mediaFiles.addAll(it.mediaFile)
            mezzanine = it.mezzanine
            interactiveCreativeFile = it.interactiveCreativeFile
            closedCaptionFiles.addAll(it.closedCaptionFiles)
        }
        // Without VideoClicks, the click-through stays null until a wrapper supplies a non-blank
        // one.
        linear.videoClicks?.let {
            videoClickThroughUrlTemplate = it.clickThrough
            videoClickTrackingUrlTemplates.addAll(it.clickTrackings)
            videoCustomClickUrlTemplates.addAll(it.customClicks)
        }
        // Icons come only from this creative, because merge adds no wrapper icons.
        // customClickUrlTemplates is always empty. A present iconViewTracking URL becomes a
        // one-element impression list, and an absent one becomes an empty list. Likewise, missing
        // iconClicks gives a null click-through and no click-tracking URLs.
        icons = linear.icons.map {
            ResolvedIconImpl(
                clickThroughUrlTemplate = it.iconClicks?.iconClickThrough,
                clickTrackingUrlTemplates = it.iconClicks?.iconClickTrackings.orEmpty(),
                customClickUrlTemplates = emptyList(),
                impressionUrlTemplates =
                    it.iconViewTracking?.let(::listOf).orEmpty(),
                program = it.program,
                width = it.width,
                height = it.height,
                xPosition = it.xPosition,
                yPosition = it.yPosition,
                duration = it.duration,
                offset = it.offset,
                apiFramework = it.apiFramework,
                staticResources = it.staticResources,
                iFrameResources = it.iFrameResources,
                htmlResources = it.htmlResources,
            )
        }.toList()
    }

    /**
     * Everything is appended, so each merge grows the tracking, click-tracking and custom-click
     * lists. Repeated URLs across wrappers are kept as separate entries.
     */
    override fun merge(resolvedWrapper: ResolvedWrapper) {
        trackingEvents.addAll(resolvedWrapper.linearTrackingEvents)
        // A non-blank wrapper click-through replaces the current one, so the last merged wrapper
        // with a non-blank value wins. Null or whitespace-only values leave the current value
        // unchanged.
        resolvedWrapper.videoClickThroughUrlTemplate
            ?.takeUnless { it.isBlank() }
            ?.also { videoClickThroughUrlTemplate = it }
        videoClickTrackingUrlTemplates.addAll(resolvedWrapper.videoClickTrackingUrlTemplates)
        videoCustomClickUrlTemplates.addAll(resolvedWrapper.videoCustomClickUrlTemplates)
    }

    /**
     * duration, skipOffset, media, captions and icons are fixed at construction. Only tracking
     * events and video click data reflect the merges done so far.
     */
    override fun build(): LinearCreative {
        return ResolvedLinearImpl(
            id = id,
            adId = adId,
            sequence = sequence,
            apiFramework = apiFramework,
            universalAdIds = universalAdIds,
            creativeExtensions = creativeExtensions,
            trackingEvents = trackingEvents,
            clickThroughUrlTemplate = videoClickThroughUrlTemplate,
            clickTrackingUrlTemplates = videoClickTrackingUrlTemplates,
            customClickUrlTemplates = videoCustomClickUrlTemplates,
            duration = duration,
            skipOffset = skipOffset,
            mediaFiles = mediaFiles,
            mezzanine = mezzanine,
            interactiveCreativeFile = interactiveCreativeFile,
            closedCaptionFiles = closedCaptionFiles,
            icons = icons,
        )
    }
}
