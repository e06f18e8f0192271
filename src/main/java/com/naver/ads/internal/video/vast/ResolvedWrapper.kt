/*
 * Flattens one VAST wrapper element into fields and lists that
 * ResolvedOrRejectedAdBuilder.mergeWrapper appends to an ad being resolved. The constructor copies
 * the wrapper's settings and lists, then walks its creatives once. During that walk it collects
 * linear and nonlinear tracking events, video click URLs and companion click-tracking URLs. Of the
 * creative builders it creates, it keeps only the companion ones. All fields are filled during
 * construction.
 */
package com.naver.ads.internal.video.vast

import com.naver.ads.internal.video.vast.raw.AdSystemImpl
import com.naver.ads.internal.video.vast.raw.ExtensionImpl
import com.naver.ads.internal.video.vast.raw.VerificationImpl
import com.naver.ads.internal.video.vast.raw.ViewableImpressionImpl
import com.naver.ads.internal.video.vast.raw.WrapperImpl
import ads.vast.model.Creative as VastElement
import vast.model.TrackingEvent

internal class ResolvedWrapper(
    wrapper: WrapperImpl,
) {
    internal val followAdditionalWrappers: Boolean
    internal val allowMultipleAds: Boolean
    internal val fallbackOnNoAd: Boolean?
    internal val impressionUrlTemplates: List<String>
    internal val vastAdTagUri: String
    internal val adSystem: AdSystemImpl?
    internal val errorUrlTemplates: List<String>
    internal val viewableImpression: ViewableImpressionImpl?
    internal val adVerifications: List<VerificationImpl>
    internal val extensions: List<ExtensionImpl>
    internal val blockedAdCategories: List<String>
    internal val linearTrackingEvents: MutableList<TrackingEvent> = mutableListOf()
    internal val videoClickTrackingUrlTemplates: MutableList<String> = mutableListOf()
    internal val videoCustomClickUrlTemplates: MutableList<String> = mutableListOf()
    internal val nonLinearTrackingEvents: MutableList<TrackingEvent> = mutableListOf()
    /**
     * A set, so a click-tracking URL repeated across companions is kept only once.
     */
    internal val companionClickTrackingUrlTemplates: MutableSet<String> = mutableSetOf()
    internal val companionBuilders: List<ResolvedCompanionBuilder>
    /**
     * Starts null and is reassigned by each linear creative that has video clicks, so the last
     * such creative decides the value.
     */
    internal var videoClickThroughUrlTemplate: String?

    init {
        videoClickThroughUrlTemplate = null
        followAdditionalWrappers = wrapper.followAdditionalWrappers
        allowMultipleAds = wrapper.allowMultipleAds
        fallbackOnNoAd = wrapper.fallbackOnNoAd
        impressionUrlTemplates = wrapper.impressions
        vastAdTagUri = wrapper.vastAdTagUri
        adSystem = wrapper.adSystem
        errorUrlTemplates = wrapper.errors
        viewableImpression = wrapper.viewableImpression
        adVerifications = wrapper.adVerifications
        extensions = wrapper.extensions
        blockedAdCategories = wrapper.blockedAdCategories

        // Collects builders from every creative; only the companion builders are kept below.
        val builders = mutableListOf<ResolvedCreativeBuilder<out VastElement>>()
        wrapper.creatives.forEach {
            builders.addAll(it.toResolvedCreativeBuilders())
            it.linear?.also { linear ->
                linearTrackingEvents.addAll(linear.trackingEvents)
                linear.videoClicks?.also { videoClicks ->
                    videoClickTrackingUrlTemplates.addAll(videoClicks.clickTrackings)
                    // Overwrites any click-through taken from an earlier creative.
                    videoClickThroughUrlTemplate = videoClicks.clickThrough
                    videoCustomClickUrlTemplates.addAll(videoClicks.customClicks)
                }
            }
            it.nonLinearAds?.also { nonLinearAds ->
                nonLinearTrackingEvents.addAll(nonLinearAds.trackingEvents)
            }
            it.companionAds?.also { companionAds ->
                companionAds.companions?.forEach { companion ->
                    companionClickTrackingUrlTemplates.addAll(companion.companionClickTrackings)
                }
            }
        }
        // Builders of other types are dropped, e.g. if builders holds one other builder and two
        // ResolvedCompanionBuilder instances, only those two remain.
        companionBuilders = builders.filterIsInstance<ResolvedCompanionBuilder>().toList()
    }
}
