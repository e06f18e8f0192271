/*
 * Builds ImageRequest objects that all share one density factor and decoder factory, varying only
 * the source, tag and optional transformation.
 */
package com.naver.gfpsdk.internal.mediation

import android.net.Uri
import app.image2.BitmapDecoder
import app.image2.DownsamplingDecoder
import image2.ImageRequest
import transform.ImageTransformation

class ImageRequestFactory(
    private val densityFactor: Double,
    private val decoderFactory: BitmapDecoder.DecoderFactory = DownsamplingDecoder.DownsamplingDecoderFactory(requiresInSampleSize = true)
) {

    /**
     * The tag goes in wrapped in a bundle from ResourceRequest.getBundleWithTag, not as a raw
     * string.
     */
    fun create(source: Uri, tag: String, transformation: ImageTransformation? = null): ImageRequest =
        ImageRequest(
            source,
            densityFactor,
            transformation,
            ResourceRequest.getBundleWithTag(tag),
            decoderFactory = decoderFactory
        )
}
