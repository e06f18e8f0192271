package ads.vast.model

import annotations.PublicApi

/**
 * Represents a creative extracted from a VAST, including dimensions, bitrate, and linearity.
 */
public interface VastCreative : VastAd {

    /**
     * Bitrate of the linear creative.
     */
    public val linearBitrate: Int

    /**
     * Height of the linear creative in pixels.
     */
    public override val linearHeight: Int

    /**
     * Width of the linear creative in pixels.
     */
    public override val linearWidth: Int

    /**
     * Height of the non-linear creative in pixels.
     */
    public val nonLinearHeight: Int

    /**
     * Width of the non-linear creative in pixels.
     */
    public val nonLinearWidth: Int

    /**
     * Indicates whether the creative is linear.
     */
    public override val isLinear: Boolean

    /**
     * Utility object for calculating aspect ratios of VAST creatives.
     */
    public companion object AspectRatios {

        /**
         * Calculates the aspect ratio of the linear creative.
         *
         * @receiver The VAST creative to calculate the aspect ratio for.
         * @return The aspect ratio as a width/height ratio.
         * Returns -1 if the width or height is not positive.
         */
        @PublicApi
        @JvmStatic
        public fun VastCreative.linearAspectRatio(): Float {
            // Both sides must be positive. A zero height would otherwise yield Infinity or NaN,
            // and one negative side a negative ratio, so -1 is the only value callers see for bad
            // dimensions.
            return if (linearWidth > 0 && linearHeight > 0) {
                // Float division keeps the fraction: 1920x1080 gives about 1.78, not the integer
                // 1.
                linearWidth.toFloat() / linearHeight.toFloat()
            } else {
                -1f
            }
        }

        /**
         * Calculates the aspect ratio of the non-linear creative.
         *
         * @receiver The VAST creative to calculate the aspect ratio for.
         * @return The aspect ratio as a width/height ratio.
         * Returns -1 if the width or height is not positive.
         */
        @PublicApi
        @JvmStatic
        public fun VastCreative.nonLinearAspectRatio(): Float {
            // Same guard as the linear case. A 0 or negative width or height returns -1 and never
            // divides.
            return if (nonLinearWidth > 0 && nonLinearHeight > 0) {
                nonLinearWidth.toFloat() / nonLinearHeight.toFloat()
            } else {
                -1f
            }
        }
    }
}
