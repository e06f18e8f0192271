package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import ads.video.VideoAdsRequest
import image2.ImageRequest as ImageRequest2

/**
 * Every collection defaults to empty, so a bare instance answers null to every lookup and has no
 * slots.
 */
internal class ResolvedAdImpl(
    override val mediaType: NativeAsset.MediaType? = null,
    private val imageRequests: List<ImageRequest2> = mutableListOf(),
    private val videoAdsRequests: List<VideoAdsRequest> = mutableListOf(),
    private val resolvedLabelResources: MutableMap<String, LabelResource> = mutableMapOf(),
    private val resolvedImageResources: MutableMap<String, ImageResource> = mutableMapOf(),
    private val resolvedVideoResources: MutableMap<String, VideoResource> = mutableMapOf(),
    private val resolvedMarkupResources: MutableMap<String, MarkupResource> = mutableMapOf(),
    private val resolvedPropertyResources: MutableMap<String, PropertyResource> = mutableMapOf(),
    private val resolvedTrackingResources: MutableMap<String, TrackingResource> = mutableMapOf(),
    override val slotsType: AdStyleSlotsType? = null,
    override val slots: List<ResolvedAdForTemplateImpl> = emptyList()
) : ResolvedAd {

    // Requests are matched by the "tag" entry of their extras.
    override fun getImageRequest(key: String): ImageRequest2? {
        // The first match wins when two requests share a tag. A request with no extras gives a
        // null tag, which never equals the non-null key.
        return imageRequests.find { it.extra?.getString("tag") == key }
    }

    override fun getVideoAdsRequest(key: String): VideoAdsRequest? {
        // Video requests keep their tag under "extra", not "extras".
        return videoAdsRequests.find { it.extra?.getString("tag") == key }
    }

    override fun getLinkableResource(key: String): LinkableResource? {
        // Search order is label, then image, then video, so a key present in several maps resolves
        // to the label. Markup, property and tracking resources are never returned here.
        return resolvedLabelResources[key]
            ?: resolvedImageResources[key]
            ?: resolvedVideoResources[key]
    }

    override fun getResolvedImageResource(key: String): ImageResource? {
        return resolvedImageResources[key]
    }

    override fun getResolvedLabelResource(key: String): LabelResource? {
        return resolvedLabelResources[key]
    }

    override fun getResolvedMarkupResource(key: String): MarkupResource? {
        return resolvedMarkupResources[key]
    }

    override fun getResolvedPropertyResource(key: String): PropertyResource? {
        return resolvedPropertyResources[key]
    }

    override fun getResolvedTrackingResource(key: String): TrackingResource? {
        return resolvedTrackingResources[key]
    }

    override fun getResolvedVideoResource(key: String): VideoResource? {
        return resolvedVideoResources[key]
    }
}
