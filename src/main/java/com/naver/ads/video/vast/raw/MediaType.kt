/*
 * Maps text to a MediaType by case-insensitive match on code, not on constant name; e.g. "3D"
 * gives MEDIA_TYPE_3D, and unknown text gives null.
 */
package com.naver.ads.video.vast.raw

enum class MediaType(val code: String) {
    MEDIA_TYPE_2D("2d"),
    MEDIA_TYPE_3D("3d"),
    MEDIA_TYPE_360("360"),
    MEDIA_TYPE_ETC("etc");

    companion object {
        @JvmStatic
        fun parse(code: String?): MediaType? {
            return values().find { it.code.equals(code, ignoreCase = true) }
        }
    }
}
