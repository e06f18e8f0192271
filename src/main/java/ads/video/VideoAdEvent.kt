/*
 * Describes one ad event by type, optional creative and string data, delivered to
 * VideoAdEventListener.
 */
package ads.video

import ads.vast.model.VastCreative
import com.naver.ads.video.VideoAdEventType

interface VideoAdEvent {
    val type: VideoAdEventType
    val ad: VastCreative?
    val adData: Map<String, String>

    fun interface VideoAdEventListener {
        fun onVideoAdEvent(event: VideoAdEvent)
    }
}
