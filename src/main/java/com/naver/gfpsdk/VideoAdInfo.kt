/*
 * Read-only description of a video ad: media type, optional controller and aspect ratio.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.internal.VideoController

interface VideoAdInfo {

    val mediaType: GfpMediaType

    val videoController: VideoController?

    val aspectRatio: Float

}
