/*
 * Flattens one wrapper ad into the data an inline result needs when merging. Scalar fields are
 * copied straight from the wrapper. The init block then walks every creative and pools its linear
 * and non-linear tracking events, click data and companion click trackings. Of the trackers
 * returned by createTrackers, only ChainedAdProcessor instances are kept, in processors.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.VastModel.TrackingEvent

internal class ResolvedWrapper(wrapper: VastWrapper) {

    val followAdditionalWrappers: Boolean = wrapper.followAdditionalWrappers
    val allowMultipleAds: Boolean = wrapper.allowMultipleAds
    val fallbackOnNoAd: Boolean? = wrapper.fallbackOnNoAd
    val impressions: List<String> = wrapper.impressions
    val vastAdTagUri: String = wrapper.vastAdTagUri

    val adSystem: AdSystemImpl? = wrapper.adSystem
    val errors: List<String> = wrapper.errors
    val viewableImpression: ViewableImpression? = wrapper.viewableImpression
    val adVerifications: List<Verification> = wrapper.adVerifications
    val extensions: List<CreativeExtension> = wrapper.extensions
    val blockedAdCategories: List<String> = wrapper.blockedAdCategories

    /**
     * These collections must stay declared above init so they already exist when the init block
     * fills them.
     */
    val linearTrackingEvents: MutableList<TrackingEvent> = mutableListOf()
    val clickTrackings: MutableList<String> = mutableListOf()
    val customClicks: MutableList<String> = mutableListOf()
    val nonLinearTrackingEvents: MutableList<TrackingEvent> = mutableListOf()
    /**
     * A set, so the same companion click tracking URL from several companions is kept once.
     */
    val companionClickTrackings: MutableSet<String> = mutableSetOf()
    var clickThrough: String? = null

    val processors: List<ChainedAdProcessor>

    init {
        val creators = mutableListOf<Any>()
        wrapper.creatives.forEach { wrapperCreative ->
            creators.addAll(wrapperCreative.createTrackers())
            wrapperCreative.linear?.let { linear ->
                linearTrackingEvents.addAll(linear.trackingEvents)
                linear.videoClicks?.let { videoClicks ->
                    clickTrackings.addAll(videoClicks.clickTrackings)
                    // Overwritten for each creative, so the last creative with video clicks
                    // decides the value, even when its clickThrough is null.
                    clickThrough = videoClicks.clickThrough
                    customClicks.addAll(videoClicks.customClicks)
                }
            }
            wrapperCreative.nonLinearAds?.let { nonLinearAds ->
                nonLinearTrackingEvents.addAll(nonLinearAds.trackingEvents)
            }
            wrapperCreative.companionAds?.companions?.forEach { companion ->
                companionClickTrackings.addAll(companion.companionClickTrackings)
            }
        }
        processors = creators.filterIsInstance<ChainedAdProcessor>().toList()
    }
}
