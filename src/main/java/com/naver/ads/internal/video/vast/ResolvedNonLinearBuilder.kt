/*
 * Builds the resolved creative for one NonLinear of an inline ad by combining the base class's
 * creative fields with tracking events that grow over successive merge calls. The inline events
 * come first, and each wrapper's events follow in the order merge is called.
 */
package com.naver.ads.internal.video.vast

import ads.vast.model.NonLinearCreative
import vast.model.Creative as VastCreative
import vast.model.NonLinear
import vast.model.TrackingEvent

/**
 * Starts from the inline creative and one of its non-linears (with the tracking events of their
 * NonLinearAds), then appends the wrappers' non-linear tracking events through merge.
 */
internal class ResolvedNonLinearBuilder(
    creative: VastCreative,
    private val nonLinear: NonLinear,
) : ResolvedCreativeBuilder<NonLinearCreative>(creative) {

    /**
     * A null NonLinearAds and a null event list both give an empty start; the copy leaves the
     * creative's own list untouched by merge.
     */
    private val trackingEvents: MutableList<TrackingEvent> =
        creative.nonLinearAds?.trackingEvents.orEmpty().toMutableList()

    override fun merge(resolvedWrapper: ResolvedWrapper) {
        trackingEvents.addAll(resolvedWrapper.nonLinearTrackingEvents)
    }

    /**
     * Click, size, scaling and resource fields come only from this NonLinear, never from a
     * wrapper, and customClickUrlTemplates is always empty.
     */
    override fun build(): NonLinearCreative {
        return ResolvedNonLinearImpl(
            id = id,
            adId = adId,
            sequence = sequence,
            apiFramework = apiFramework,
            universalAdIds = universalAdIds,
            creativeExtensions = creativeExtensions,
            trackingEvents = trackingEvents,
            clickThroughUrlTemplate = nonLinear.nonLinearClickThrough,
            clickTrackingUrlTemplates = nonLinear.nonLinearClickTrackings,
            customClickUrlTemplates = emptyList(),
            width = nonLinear.width,
            height = nonLinear.height,
            expandedWidth = nonLinear.expandedWidth,
            expandedHeight = nonLinear.expandedHeight,
            scalable = nonLinear.scalable,
            maintainAspectRatio = nonLinear.maintainAspectRatio,
            minSuggestedDuration = nonLinear.minSuggestedDuration,
            staticResources = nonLinear.staticResources,
            iFrameResources = nonLinear.iFrameResources,
            htmlResources = nonLinear.htmlResources,
        )
    }
}
