package ads.vast.model

/**
 * Options for configuring a VAST request.
 */
public interface VastRequestOptions {
    /**
     * Whether to allow loading multiple ads.
     */
    public val allowMultipleAds: Boolean

    /**
     * The maximum number of redirects allowed.
     */
    public val maxRedirects: Int

    /**
     * Timeout for loading VAST in milliseconds.
     */
    public val loadTimeoutMillis: Long

    /**
     * The current depth of the VAST wrapper.
     */
    public val wrapperDepth: Int

    /**
     * The fallback URL for VAST requests.
     */
    public val fallbackUrl: String?

    /**
     * Builder class to construct a [VastRequestOptions] instance.
     */
    public class Builder {
        private var allowMultipleAds: Boolean = false
        // Defaults are 5 redirects and a 5000 ms timeout. The setters store values without
        // checking, so zero or negative values are kept as given.
        private var maxRedirects: Int = 5
        private var loadTimeoutMillis: Long = 5000L

        /**
         * Sets whether to allow multiple ads.
         *
         * @param allowMultipleAds True to allow multiple ads, false otherwise.
         */
        public fun setAllowMultipleAds(allowMultipleAds: Boolean): Builder {
            this.allowMultipleAds = allowMultipleAds
            // Returning the builder lets calls be chained.
            return this
        }

        /**
         * Sets the maximum number of allowed redirects.
         *
         * @param maxRedirects The maximum number of redirects.
         */
        public fun setMaxRedirects(maxRedirects: Int): Builder {
            this.maxRedirects = maxRedirects
            return this
        }

        /**
         * Sets the load timeout for VAST retrieval.
         *
         * @param vastLoadTimeout Timeout value in milliseconds.
         */
        public fun setLoadTimeoutMillis(vastLoadTimeout: Long): Builder {
            loadTimeoutMillis = vastLoadTimeout
            return this
        }

        /**
         * Builds and returns a new [VastRequestOptions] instance.
         */
        public fun build(): VastRequestOptions {
            // Each build() returns a new object holding copies of the builder's values. Later
            // setter calls do not change objects that were already built.
            return object : VastRequestOptions {
                /**
                 * These start at 0 and null and the builder cannot set them. They are var here but
                 * val in the interface, so through VastRequestOptions they are read-only.
                 */
                override var wrapperDepth: Int = 0
                override var fallbackUrl: String? = null
                override val allowMultipleAds: Boolean = this@Builder.allowMultipleAds
                override val maxRedirects: Int = this@Builder.maxRedirects
                override val loadTimeoutMillis: Long = this@Builder.loadTimeoutMillis
            }
        }
    }
}
