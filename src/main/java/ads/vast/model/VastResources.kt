package ads.vast.model

import vast.model.StaticResource

/**
 * Represents the different types of resources available in a VAST ad.
 */
interface VastResources {

    /**
     * List of HTML resources extracted from the VAST.
     */
    val htmlResources: List<String>

    /**
     * List of iFrame resources extracted from the VAST.
     */
    val iFrameResources: List<String>

    /**
     * List of static resources extracted from the VAST.
     */
    val staticResources: List<StaticResource>

    /**
     * Sealed class to represent the types of VAST resources.
     *
     * @property value The resource URL or content.
     * @property position The score assigned to this resource type.
     */
    sealed class Resource(
        open val value: String,
        val position: Double,
    ) {
        /**
         * Represents an iFrame resource.
         *
         * @property value The iFrame content.
         */
        data class IFrame(override val value: String) : Resource(
            value = value,
            position = 1.0
        )

        /**
         * Represents an image resource.
         *
         * @property value The image URL.
         */
        data class Image(override val value: String) : Resource(
            value = value,
            position = 0.8
        )

        /**
         * Represents an HTML resource.
         *
         * @property value The HTML content.
         */
        data class Html(override val value: String) : Resource(
            value = value,
            position = 1.2
        )
    }
}
