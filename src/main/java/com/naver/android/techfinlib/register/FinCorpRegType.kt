/*
 * Maps a string code to one of two registration types, giving null or a caller-supplied default
 * when nothing matches.
 */
package com.naver.android.techfinlib.register

enum class FinCorpRegType(val code: String) {
    NPKI("npki"),
    IDPW("idpw");
    companion object {
        fun fromCode(code: String): FinCorpRegType? {
            // The match is exact and case-sensitive, so "NPKI" finds nothing.
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }

            return null
        }

        fun fromCodeOrDefault(code: String, default: FinCorpRegType): FinCorpRegType {
            return fromCode(code) ?: default
        }
    }
}
