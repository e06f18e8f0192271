/*
 * Holds media info for an ad, defaulting to unknown type, aspect ratio -1.0 and no video
 * controller.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.VideoAdInfo

internal data class GfpMediaDataImpl @JvmOverloads constructor(
    override val mediaType: GfpMediaType = GfpMediaType.UNKNOWN,
    override val aspectRatio: Float = -1.0f,
    override val videoController: VideoController? = null,
) : VideoAdInfo
