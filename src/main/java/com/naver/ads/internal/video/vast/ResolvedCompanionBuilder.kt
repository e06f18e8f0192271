/*
 * Builds a ResolvedCompanion from a VAST creative and one of its companions. The init block copies
 * the companion's own fields and takes the required flag from the creative's companion ads, which
 * checkRequired checks before use. merge can then be called once per resolved wrapper to add that
 * wrapper's companion click-tracking templates. build assembles the final companion, taking id,
 * adId and the other shared creative fields from the base builder, so any merges must come before
 * build.
 */
package com.naver.ads.internal.video.vast

import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCompanion.RenderingMode
import com.naver.ads.video.vast.ResolvedCompanion.Required
import com.naver.android.techfinlib.common.checkRequired
import vast.model.Companion as CompanionAd
import vast.model.StaticResource
import vast.model.TrackingEvent
import vast.model.Creative as VastCreative

internal class ResolvedCompanionBuilder(
    creative: VastCreative,
    companion: CompanionAd,
) : ResolvedCreativeBuilder<ResolvedCompanion>(creative) {
    private val required: Required?
    private val width: Int
    private val height: Int
    private val assetWidth: Int?
    private val assetHeight: Int?
    private val expandedWidth: Int?
    private val expandedHeight: Int?
    private val adSlotId: String?
    private val renderingMode: RenderingMode
    private val staticResources: List<StaticResource>
    private val iFrameResources: List<String>
    private val htmlResources: List<String>
    private val xmlEncoded: Boolean?
    private val altText: String?
    private val companionClickThroughUrlTemplate: String?
    private val companionClickTrackingUrlTemplates: MutableSet<String>
    private val trackingEvents: List<TrackingEvent>

    /**
     * Only click-tracking templates come from the wrapper; every other companion field keeps the
     * value from the inline companion.
     */
    override fun merge(resolvedWrapper: ResolvedWrapper) {
        companionClickTrackingUrlTemplates.addAll(resolvedWrapper.companionClickTrackingUrlTemplates)
    }

    /**
     * toList copies the click-tracking set at this point, so a later merge does not change an
     * already built companion; custom click templates are always empty.
     */
    override fun build(): ResolvedCompanion {
        return ResolvedCompanionImpl(
            id = id,
            adId = adId,
            sequence = sequence,
            apiFramework = apiFramework,
            universalAdIds = universalAdIds,
            creativeExtensions = creativeExtensions,
            trackingEvents = trackingEvents,
            clickThroughUrlTemplate = companionClickThroughUrlTemplate,
            clickTrackingUrlTemplates = companionClickTrackingUrlTemplates.toList(),
            customClickUrlTemplates = emptyList(),
            required = required,
            width = width,
            height = height,
            assetWidth = assetWidth,
            assetHeight = assetHeight,
            expandedWidth = expandedWidth,
            expandedHeight = expandedHeight,
            adSlotId = adSlotId,
            renderingMode = renderingMode,
            staticResources = staticResources,
            iFrameResources = iFrameResources,
            htmlResources = htmlResources,
            xmlEncoded = xmlEncoded,
            altText = altText,
        )
    }

    init {
        val companionAds = creative.companionAds
        // The required flag belongs to the creative's companion-ads container rather than to the
        // single companion, so the container is checked first.
        checkRequired(companionAds, "CompanionAds is required.")
        required = companionAds.required
        width = companion.width
        height = companion.height
        assetWidth = companion.assetWidth
        assetHeight = companion.assetHeight
        expandedWidth = companion.expandedWidth
        expandedHeight = companion.expandedHeight
        adSlotId = companion.adSlotId
        renderingMode = companion.renderingMode
        staticResources = companion.staticResources
        iFrameResources = companion.iFrameResources
        htmlResources = companion.htmlResources
        // Null when the companion has no ad parameters.
        xmlEncoded = companion.adParameters?.xmlEncoded
        altText = companion.altText
        companionClickThroughUrlTemplate = companion.companionClickThrough
        companionClickTrackingUrlTemplates = companion.companionClickTrackings.toMutableSet()
        trackingEvents = companion.trackingEvents
    }
}
