package com.naver.gfpsdk

/**
 * How a banner ad view is sized: at the ad's own size, or stretched to its parent's width,
 * height or both.
 */
enum class BannerViewLayoutType {
    FIXED,
    FLUID_WIDTH,
    FLUID_HEIGHT,
    FLUID,
}
