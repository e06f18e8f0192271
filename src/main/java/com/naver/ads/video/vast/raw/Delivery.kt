/*
 * Parses text into a Delivery by case-insensitive name; null or unmatched text yields null.
 */
package com.naver.ads.video.vast.raw

enum class Delivery {
    PROGRESSIVE, STREAMING;

    companion object {
        @JvmStatic
        fun parse(value: String?): Delivery? {
            return values().find { it.name.equals(value, ignoreCase = true) }
        }
    }
}
