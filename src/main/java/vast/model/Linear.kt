/*
 * Linear ad part with duration and skip offset as Longs, tracking events, video clicks, media
 * files and icons.
 */
package vast.model

interface Linear {
    val adParameters: AdParameters?
    val duration: Long
    val skipOffset: Long
    val trackingEvents: List<TrackingEvent>
    val videoClicks: VideoClicks?
    val mediaFiles: MediaFiles?
    val icons: List<Icon>
}
