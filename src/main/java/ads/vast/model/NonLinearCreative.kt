package ads.vast.model

import vast.model.TrackingEvent

/**
 * A non-linear creative of a resolved VAST ad: its resources, tracking events and click URLs.
 */
interface NonLinearCreative : Creative, VastResources {
    val trackingEvents: List<TrackingEvent>

    val clickThroughUrlTemplate: String?

    val clickTrackingUrlTemplates: List<String>
}
