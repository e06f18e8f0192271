/*
 * Read-only companion ad with static, iframe and HTML resources, sizes, click-through and
 * click-tracking URLs, tracking events and a rendering mode. Width and height are non-null ints,
 * while the asset and expanded sizes may be absent.
 */
package vast.model

import com.naver.ads.video.vast.ResolvedCompanion

interface Companion {
    val staticResources: List<StaticResource>
    val iFrameResources: List<String>
    val htmlResources: List<String>
    val height: Int
    val width: Int
    val assetHeight: Int?
    val assetWidth: Int?
    val expandedHeight: Int?
    val expandedWidth: Int?
    val id: String?
    val altText: String?
    val renderingMode: ResolvedCompanion.RenderingMode
    val companionClickThrough: String?
    val companionClickTrackings: List<String>
    val adSlotId: String?
    val trackingEvents: List<TrackingEvent>
    val adParameters: AdParameters?
}
