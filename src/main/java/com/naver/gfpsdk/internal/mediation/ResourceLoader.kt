/*
 * Loads a batch of mediation resources, images and VAST documents, and reports the outcome through
 * a ResourceCallback. enqueue starts every image load and VAST parse. Each asynchronous result is
 * stored in a map keyed by the tag read from that request's extra Bundle. A MultiTaskHandler sized
 * to the total request count is told of each success or failure, and its hooks deliver either a
 * ResourceResponse built from both maps or an IllegalStateException.
 */
package com.naver.gfpsdk.internal.mediation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import annotations.PublicApi
import com.naver.ads.video.VideoAdLoadError
import com.naver.gfpsdk.DrawableImageInfo
import com.naver.gfpsdk.internal.mediation.ResourceRequest.Companion.KEY_TAG
import handler.MultiTaskHandler
import image2.ImageCallback
import image2.ImageRequest as ImageRequest2
import image2.loadAll
import ads.vast.model.ResolvedVast
import ads.vast.model.VastParseListener
import ads.vast.model.VastParser
import vast.model.Extension
import ads.video.AdSource

object ResourceLoader {

    /**
     * Request resources for mediation.
     *
     * @param resourceRequest wrapping multiple requests, images and vasts.
     * @param callback the callback to deliver the results.
     */
    @PublicApi
    @JvmStatic
    fun enqueue(resourceRequest: ResourceRequest, callback: ResourceCallback) {
        // With no requests at all, the callback is answered at once with two empty maps and
        // nothing is loaded.
        if (resourceRequest.totalResourceRequestCount <= 0) {
            callback.onResponse(resourceRequest, ResourceResponse(emptyMap(), emptyMap()))
            return
        }

        // These maps are filled by all load callbacks and later passed as they are into the
        // response, so a repeated tag overwrites the earlier entry.
        val images = mutableMapOf<String, DrawableImageInfo>()
        val vasts = mutableMapOf<String, ResolvedVast>()

        // The handler is sized to the request count, e.g. two images plus one VAST gives three;
        // every request below reports to it once, through taskCompleted or taskFailed.
        val multiTaskHandler =
            object : MultiTaskHandler(resourceRequest.totalResourceRequestCount) {

                override fun onAllTasksCompleted() {
                    callback.onResponse(resourceRequest, ResourceResponse(images, vasts))
                }

                override fun onCompletedByError(errorMessage: String) {
                    callback.onFailure(resourceRequest, IllegalStateException(errorMessage))
                }
            }

        with(resourceRequest) {
            if (imageRequests.isNotEmpty()) {
                imageRequests.loadAll(object : ImageCallback {

                    override fun onResponse(request: ImageRequest2, response: Bitmap) {
                        // A request without an extra Bundle or a tag value counts as failed, and
                        // its loaded bitmap is dropped.
                        request.extra?.getString(KEY_TAG)?.let {
                            // Wraps the bitmap with the system Resources and keeps the request's
                            // uri and density factor along with the bitmap's pixel size.
                            images[it] = DrawableImageInfo(
                                BitmapDrawable(Resources.getSystem(), response),
                                uri = request.uri,
                                scale = request.densityFactor,
                                width = response.width,
                                height = response.height
                            )
                            multiTaskHandler.taskCompleted()
                        } ?: multiTaskHandler.taskFailed("Tag is required.")
                    }

                    override fun onFailure(request: ImageRequest2, e: Exception) {
                        multiTaskHandler.taskFailed(e.message ?: "Failed to request image.")
                    }
                })
            }

            if (videoAdsRequests.isNotEmpty()) {
                // Each request is parsed with the shared videoAdsOptimizationOptions, but only
                // when its source is an AdSource; any other source is reported as failed without
                // parsing.
                videoAdsRequests.forEach { videoAdsRequest ->
                    (videoAdsRequest.source as? AdSource)?.let { adSource ->
                        VastParser.create(videoAdsOptimizationOptions)
                            .parse(adSource, videoAdsRequest, object : VastParseListener {
                                override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                                    videoAdsRequest.extra?.getString(KEY_TAG)?.let {
                                        vasts[it] = resolvedVast
                                        multiTaskHandler.taskCompleted()
                                    }
                                        ?: multiTaskHandler.taskFailed("Tag is required.")
                                }

                                // The extensions are not used; only the error message, or a
                                // default text when it is null, is passed on.
                                override fun onFailedToParse(
                                    error: VideoAdLoadError,
                                    extensions: List<Extension>
                                ) =
                                    multiTaskHandler.taskFailed(
                                        error.message ?: "Failed to parse ResolvedVast."
                                    )
                            })
                    } ?: multiTaskHandler.taskFailed("Source is not instance of VastRequestSource.")
                }
            }
        }
    }
}
