/*
 * Builds image requests for one media-extension asset. Each request carries a bundle derived from
 * the tag through ResourceRequest.getBundleWithTag and the optional transformation shared by every
 * request.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.net.Uri
import com.naver.gfpsdk.internal.mediation.ResourceRequest
import image2.ImageRequest as ImageRequest2
import transform.ImageTransformation

class MediaExtensionImageRequestFactory(
    val tag: String,
    private val transformation: ImageTransformation? = null,
) {

    fun create(source: Uri): ImageRequest2 {
        val bundle = ResourceRequest.getBundleWithTag(tag)
        // The density factor is fixed at 2.0 whatever the source.
        return ImageRequest2(
            uri = source,
            densityFactor = 2.0,
            transformation = transformation,
            extra = bundle
        )
    }
}
