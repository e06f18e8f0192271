package com.naver.ads.webview.mraid

/**
 * The MRAID placement types; [key] is the value the ad's script reads.
 */
enum class MraidPlacementType(val key: String) {
    INLINE("inline"),
    INTERSTITIAL("interstitial"),
}
