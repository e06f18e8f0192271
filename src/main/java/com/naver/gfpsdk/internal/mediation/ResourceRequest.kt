package com.naver.gfpsdk.internal.mediation

import android.os.Bundle
import annotations.PublicApi
import image2.ImageRequest as ImageRequest2
import ads.vast.model.VastParser
import ads.video.OptimizationOptions
import ads.video.VideoAdsRequest

/**
 * Request one or more images as [ImageRequest2] and VASTs as [VideoAdsRequest] for mediation.
 *
 * @property imageRequests to request.
 * @property videoAdsRequests to request.
 * @property videoAdsOptimizationOptions for VASTs.
 */
data class ResourceRequest(
    val imageRequests: List<ImageRequest2> = emptyList(),
    val videoAdsRequests: List<VideoAdsRequest> = emptyList(),
    val videoAdsOptimizationOptions: OptimizationOptions = VastParser.PreOptimizationOptions()
) {
    /**
     * Total count for [imageRequests] and [videoAdsRequests].
     */
    val totalResourceRequestCount: Int = imageRequests.size + videoAdsRequests.size

    companion object {
        /**
         * Extras key that ResourceLoader reads to name each result. A request whose extras lack a
         * string under it fails with "Tag is required.", and the same tag on two requests keeps
         * only the later result.
         */
        const val KEY_TAG = "tag"

        /**
         * Sends a [ResourceRequest] with the [ResourceCallback] attached.
         *
         * @param callback to deliver arrived images or VASTs or failures.
         */
        fun ResourceRequest.enqueue(callback: ResourceCallback) {
            // Same as calling ResourceLoader.enqueue directly with this request.
            ResourceLoader.enqueue(this, callback)
        }

        /**
         * Generate [Bundle] with tag
         *
         * @param tag used to get the result value.
         * @return [Bundle] with tag as [KEY_TAG].
         */
        @PublicApi
        @JvmStatic
        fun getBundleWithTag(tag: String): Bundle = Bundle().apply { putString(KEY_TAG, tag) }
    }
}
