/*
 * Chooses which resource of a VAST companion or creative to show and scores how well a companion
 * fits a container. selectBestResource filters each resource list and stops at the first kind with
 * a usable entry. calculateFitScore reuses that choice and returns 0 when nothing is usable.
 */
package com.naver.ads.internal.video

import ads.vast.model.VastResources
import com.naver.ads.video.vast.ResolvedCompanion
import kotlin.math.abs

/**
 * Entries are lowercase because the creative type is lowercased before it is compared, so
 * "IMAGE/PNG" matches "image/png".
 */
internal val imageMimeTypes = listOf("image/jpeg", "image/jpg", "image/png", "image/bmp", "image/gif")

/**
 * Null values are dropped without a trace, so callers cannot tell a missing value from one never
 * offered.
 */
fun <T : Any> MutableCollection<T>.addIfNotNull(value: T?) {
    value?.let { add(it) }
}

/**
 * Picks the first usable resource, preferring HTML, then iframe, then static images of a supported type.
 */
internal fun VastResources.selectBestResource(): VastResources.Resource? {
    // Blank strings are skipped, so an HTML list that holds only whitespace falls through to the
    // iframe list.
    val supportedHtml = htmlResources
        .mapNotNull { it.takeIf { html -> html.isNotBlank() } }
        .map { html -> VastResources.Resource.Html(html) }
    supportedHtml.getOrNull(0)?.let { return it }

    val supportedIFrame = iFrameResources
        .mapNotNull { it.takeIf { iFrame -> iFrame.isNotBlank() } }
        .map { iFrame -> VastResources.Resource.IFrame(iFrame) }
    supportedIFrame.getOrNull(0)?.let { return it }

    val supportedImage = staticResources
        .mapNotNull { vastStaticResource ->
            val type = vastStaticResource.creativeType
            val resource = vastStaticResource.content
            // A static resource counts only if it has content and a listed image MIME type;
            // "text/javascript" or null content yields nothing.
            resource?.takeIf { imageMimeTypes.contains(type.lowercase()) }
                ?.let { VastResources.Resource.Image(it) }
        }
    return supportedImage.getOrNull(0)
}

/**
 * Scores how well the companion fits the container; 0 when no resource is usable or a height is 0.
 */
internal fun ResolvedCompanion.calculateFitScore(containerWidth: Int, containerHeight: Int): Double {
    val bestResource = selectBestResource() ?: return 0.0
    if (containerHeight == 0 || height == 0) return 0.0

    val companionAdRatio: Double = width / height.toDouble()
    // Example: a 300x250 container with a 320x50 companion gives |1.2 - 6.4| = 5.2.
    val rawRatioDiff: Double = abs(containerWidth / containerHeight.toDouble() - companionAdRatio)

    // Only widths are compared: |(300 - 320) / 300| ≈ 0.067.
    val areaDiff: Double = abs((containerWidth.toDouble() - width) / containerWidth)

    // A perfect fit keeps the full position value, and the 320x50 case above divides it by about
    // 6.27.
    return bestResource.position / (1 + (rawRatioDiff + areaDiff))
}
