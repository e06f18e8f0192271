/*
 * Carries the bitrate cap that BitrateComparators ranks against, plus accepted MIME types.
 */
package ads.video

import com.naver.ads.video.VideoAdMimeType

interface OptimizationOptions {
    val maxBitrate: Int
    val mimeTypes: List<VideoAdMimeType>
}
