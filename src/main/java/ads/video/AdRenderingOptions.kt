package ads.video

import com.naver.ads.video.VideoAdMimeType

/**
 * Options for rendering video ads.
 */
class AdRenderingOptions {
    companion object {
        /** The media types the video player plays. */
        @JvmField
        val DEFAULT_MEDIA_TYPES: List<VideoAdMimeType> = VideoAdMimeType.values().toList()
    }
}
