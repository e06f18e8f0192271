package com.naver.ads.video.vast

import annotations.PublicApi
import ads.vast.model.Creative
import ads.vast.model.VastResources
import com.naver.ads.video.player.TrackingProvider

/**
 * Containing information parsed from VAST's `<Companion>` element.
 */
interface ResolvedCompanion : Creative, VastResources, TrackingProvider {

    /**
     * Width (in pixels) of the Companion display area.
     */
    val width: Int

    /**
     * Height (in pixels) of the Companion display area.
     */
    val height: Int

    /**
     * Indicates the preferred pixel width for rendering the companion ad unit.
     */
    val assetWidth: Int?

    /**
     * Indicates the preferred pixel height for rendering the companion ad unit.
     */
    val assetHeight: Int?

    /**
     * Indicate the recommended pixel dimensions at which to optimally display an ad unit.
     */
    val expandedWidth: Int?

    /**
     * @see [expandedWidth].
     */
    val expandedHeight: Int?

    /**
     * @see [Required].
     */
    val required: Required?

    /**
     * Optional ad server-defined ID of the companion's slot.
     */
    val adSlotId: String?

    /**
     * Provides alternative text for the companion ad.
     */
    val altText: String?

    /**
     * Indicates whether the VAST URI provided in the companion element has been escaped using XML encoding.
     */
    val xmlEncoded: Boolean?

    /**
     * @see [RenderingMode].
     */
    val renderingMode: RenderingMode

    /**
     * How the companions are required to be displayed.
     */
    enum class Required {
        ALL,
        ANY,
        NONE;

        /**
         * The input is matched against the constant names ignoring case, so "any" gives ANY. Null,
         * empty or unknown text gives null. Renaming a constant changes which strings are
         * accepted.
         */
        companion object {
            /**
             * Returns a [Required] instance represented by [value].
             *
             * @param value The name of the [Required] to get.
             *
             * @return The [Required] represented by [value], or null if the value is null or empty or not described.
             */
            @PublicApi
            @JvmStatic
            fun parse(value: String?): Required? =
                Required.values().find { it.name.equals(value, ignoreCase = true) }
        }
    }

    /**
     * Rendering mode of the companion.
     */
    enum class RenderingMode {
        DEFAULT,

        END_CARD,

        CONCURRENT;

        /**
         * Only the underscore form of a name matches, so "end_card" gives END_CARD but "endcard"
         * gives null. Null, empty or unknown text gives null. Note that the renderingMode property
         * itself is non-null, so callers need a fallback when this returns null.
         */
        companion object {
            /**
             * Returns a [RenderingMode] instance represented by [value].
             *
             * @param value The name of the [RenderingMode] to get.
             *
             * @return The [RenderingMode] represented by [value], or null if the value is null or empty or not described.
             */
            @PublicApi
            @JvmStatic
            fun parse(value: String?): RenderingMode? =
                RenderingMode.values().find { it.name.equals(value, ignoreCase = true) }
        }
    }
}
