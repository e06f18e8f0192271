package com.naver.ads.network.raw

/**
 * Represents supported HTTP schemes.
 */
enum class HttpScheme {
    /** Represents the HTTP scheme. */
    HTTP,

    /** Represents the HTTPS scheme. */
    HTTPS;

    /**
     * Matching ignores case, so "Https" is supported; a null scheme never equals an enum name, so
     * it yields false.
     */
    companion object {
        /**
         * Checks if the given scheme is a supported HTTP scheme (HTTP or HTTPS).
         *
         * @param scheme The scheme to check, can be null
         * @return true if the scheme matches HTTP or HTTPS (case-insensitive), false otherwise
         */
        @JvmStatic
        fun isSupportedHttpScheme(scheme: String?): Boolean =
            values().firstOrNull { it.name.equals(scheme, ignoreCase = true) } != null
    }
}
