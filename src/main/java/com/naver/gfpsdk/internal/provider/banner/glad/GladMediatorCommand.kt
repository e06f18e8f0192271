/*
 * Resolves a command key to a GladMediatorCommand by case-insensitive comparison with each key,
 * returning NOT_SUPPORTED for null or unmatched keys.
 */
package com.naver.gfpsdk.internal.provider.banner.glad

enum class GladMediatorCommand(val key: String) {

    RESIZE("resize"),
    EXPOSURE_CHANGE_SETTING("exposureChangeSetting"),
    AD_META_CHANGED("adMetaChanged"),
    NOT_SUPPORTED("notSupported"); // Should be used and located at the bottom

    companion object {
        @JvmStatic
        fun parse(key: String?): GladMediatorCommand {
            return values().find { it.key.equals(key, ignoreCase = true) } ?: NOT_SUPPORTED
        }
    }
}
