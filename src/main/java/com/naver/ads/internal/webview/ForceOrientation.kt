package com.naver.ads.internal.webview

/**
 * The MRAID forceOrientation values.
 */
enum class ForceOrientation(val key: String) {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape"),
    NONE("none");

    companion object {
        /** A missing or unknown value gives [NONE]. */
        @JvmStatic
        fun parse(value: String?): ForceOrientation =
            values().firstOrNull { it.key.equals(value, ignoreCase = true) } ?: NONE
    }
}
