package com.naver.gfpsdk.internal.mediation

import com.naver.gfpsdk.DrawableImageInfo
import ads.vast.model.ResolvedVast

/**
 * A response from requested images or VASTs.
 *
 * @property images resolved.
 * @property vasts parsed.
 */
data class ResourceResponse(
    val images: Map<String, DrawableImageInfo>,
    val vasts: Map<String, ResolvedVast>
) {
    /**
     * Get [DrawableImageInfo] with tag.
     *
     * @param tag used to get it.
     * @return [DrawableImageInfo] if has [ImageRequest2.getExtras] with tag.
     */
    fun getImageByTag(tag: String): DrawableImageInfo? = images[tag]

    /**
     * Get [ResolvedVast] with tag.
     *
     * @param tag used to get it.
     * @return [ResolvedVast] if has [VideoAdsRequest.extra] with tag.
     */
    fun getVastByTag(tag: String): ResolvedVast? = vasts[tag]
}
