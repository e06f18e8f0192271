package com.naver.gfpsdk

/**
 * The API framework a VAST non-linear creative names in its apiFramework attribute; [desc] is
 * the attribute's value.
 */
enum class VastApiFrameworkType(val desc: String) {
    ICON_OVERLAY("IconOverlay"),
    ;

    companion object {
        /** The type whose [desc] matches [desc] (case-insensitively), or null for none. */
        @JvmStatic
        fun valueOfDesc(desc: String?): VastApiFrameworkType? =
            entries.firstOrNull { it.desc.equals(desc, ignoreCase = true) }
    }
}
