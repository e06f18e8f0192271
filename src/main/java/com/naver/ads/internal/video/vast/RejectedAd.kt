/*
 * Describes a rejected ad by its load error, error URL templates and extensions.
 */
package com.naver.ads.internal.video.vast

import com.naver.ads.video.VideoAdLoadError
import vast.model.Extension

internal sealed interface RejectedAd {
    val error: VideoAdLoadError
    val errorUrlTemplates: List<String>
    val extensions: List<Extension>
}
