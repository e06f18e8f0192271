/*
 * Non-linear ad element with optional sizes and scaling flags, a non-null Long minimum suggested
 * duration, three resource lists, and click-through and click-tracking URLs.
 */
package vast.model

interface NonLinear {
    val id: String?
    val width: Int?
    val height: Int?
    val expandedWidth: Int?
    val expandedHeight: Int?
    val scalable: Boolean?
    val maintainAspectRatio: Boolean?
    val minSuggestedDuration: Long
    val apiFramework: String?
    val iFrameResources: List<String>
    val htmlResources: List<String>
    val staticResources: List<StaticResource>
    val nonLinearClickThrough: String?
    val nonLinearClickTrackings: List<String>
}
