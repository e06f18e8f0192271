/*
 * Parses text into an AdType by case-insensitive name; null or unmatched text yields null.
 */
package com.naver.ads.video.vast.raw

enum class AdType {
    VIDEO, AUDIO, HYBRID;

    companion object {
        @JvmStatic
        fun parse(value: String?): AdType? {
            return values().find { it.name.equals(value, ignoreCase = true) }
        }
    }
}
