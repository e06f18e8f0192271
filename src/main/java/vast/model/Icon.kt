/*
 * Icon attached to a linear creative, with size, position strings, offset and duration as Longs,
 * resources, and click and view-tracking URLs.
 */
package vast.model

interface Icon {
    val width: Int?
    val height: Int?
    val xPosition: String?
    val yPosition: String?
    val offset: Long
    val duration: Long
    val apiFramework: String?
    val program: String?
    val staticResources: List<StaticResource>
    val iFrameResources: List<String>
    val htmlResources: List<String>
    val iconClicks: IconClicks?
    val iconViewTracking: String?
}
