/*
 * Non-linear elements plus tracking events held at the group level.
 */
package vast.model

interface NonLinearAds {
    val trackingEvents: List<TrackingEvent>
    val nonLinears: List<NonLinear>
}
