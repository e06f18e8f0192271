package com.naver.gfpsdk

/**
 * What the main media of a native ad is.
 */
enum class GfpMediaType {
    UNKNOWN,
    IMAGE,
    VIDEO,
    RICH_MEDIA,
}
