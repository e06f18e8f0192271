package ads.vast.model

/**
 * A non-linear creative of a resolved VAST ad: its resources, tracking events and click URLs.
 */
interface NonLinearCreative : Creative, VastResources {
    val width: Int?

    val height: Int?
}
