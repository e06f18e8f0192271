/*
 * Describes a video ad load error, with its extensions and error URL templates.
 */
package com.naver.ads.internal.video

import vast.model.Extension as VideoExtension
import com.naver.ads.video.VideoAdLoadError

internal interface VideoAdLoadResult {

    val error: VideoAdLoadError

    val extensions: List<VideoExtension>

    val errorUrlTemplates: List<String>
}
