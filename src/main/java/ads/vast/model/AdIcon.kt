package ads.vast.model

/**
 * An icon of a resolved linear creative: where and when it shows, its resources and its click and
 * view tracking URLs.
 */
interface AdIcon : VastResources, android.os.Parcelable {
    val program: String?

    val width: Int?

    val height: Int?

    val xPosition: String?

    val yPosition: String?

    val duration: Long

    val offset: Long

    val apiFramework: String?

    val clickThroughUrlTemplate: String?

    val clickTrackingUrlTemplates: List<String>

    val customClickUrlTemplates: List<String>

    val impressionUrlTemplates: List<String>
}
