/*
 * Stores a resolved ad's resources in one map per type, keyed by resource key, and keeps its media
 * requests in lists. Each lookup is either a direct map get or a linear search of a list. Every
 * constructor argument defaults to null or an empty collection, so an instance built with no
 * arguments returns null from every lookup and has no slots.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import ads.video.VideoAdsRequest
import image2.ImageRequest as ImageRequest2

internal class ResolvedAdImpl(
    override val mediaType: NativeAsset.MediaType? = null,
    private val imageRequests: List<ImageRequest2> = mutableListOf(),
    private val videoAdsRequests: List<VideoAdsRequest> = mutableListOf(),
    private val labelResources: Map<String, LabelResource> = emptyMap(),
    private val imageResources: Map<String, ImageResource> = emptyMap(),
    private val videoResources: Map<String, VideoResource> = emptyMap(),
    private val markupResources: Map<String, MarkupResource> = emptyMap(),
    private val propertyResources: Map<String, PropertyResource> = emptyMap(),
    private val trackingResources: Map<String, TrackingResource> = emptyMap(),
    override val slotsType: AdStyleSlotsType? = null,
    override val slots: List<ResolvedAdForTemplateImpl> = emptyList()
) : ResolvedAd {

    // Requests are matched by the "tag" entry of their extras.
    override fun getImageRequest(key: String): ImageRequest2? {
        // find returns the first match, so later requests that repeat a tag are never reached, and
        // requests with null extras never match.
        return imageRequests.find { it.extra?.getString("tag") == key }
    }

    override fun getVideoAdsRequest(key: String): VideoAdsRequest? {
        // Follows the same first-match rule as image requests.
        return videoAdsRequests.find { it.extra?.getString("tag") == key }
    }

    /**
     * Checks labels, then images, then videos. If "cta" exists both as a label and as an image,
     * the label resource is returned.
     */
    override fun getLinkableResource(key: String): LinkableResource? {
        return labelResources[key]
            ?: imageResources[key]
            ?: videoResources[key]
    }

    override fun getResolvedImageResource(key: String): ImageResource? {
        return imageResources[key]
    }

    override fun getResolvedLabelResource(key: String): LabelResource? {
        return labelResources[key]
    }

    override fun getResolvedMarkupResource(key: String): MarkupResource? {
        return markupResources[key]
    }

    override fun getResolvedPropertyResource(key: String): PropertyResource? {
        return propertyResources[key]
    }

    override fun getResolvedTrackingResource(key: String): TrackingResource? {
        return trackingResources[key]
    }

    override fun getResolvedVideoResource(key: String): VideoResource? {
        return videoResources[key]
    }
}
