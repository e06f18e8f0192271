/*
 * Maps a scheme key to its enum entry by case-insensitive match on key, with null or unknown keys
 * giving NOT_SUPPORTED.
 */
package com.naver.gfpsdk.internal.provider.banner

enum class NdaAdWebViewScheme(val key: String) {

    MRAID("mraid"),
    GFP_TAG("gfptag"),
    GLAD_MEDIATOR("glad"),
    GLAD_AD_MUTE("gladAdMute"),
    DATA_URL("data"),
    NOT_SUPPORTED(""); // Should be used and located at the bottom

    companion object {
        @JvmStatic
        fun parse(key: String?): NdaAdWebViewScheme {
            return values().find { it.key.equals(key, ignoreCase = true) } ?: NOT_SUPPORTED
        }
    }
}
