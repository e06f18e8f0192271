/*
 * Theme settings keyed by strings, each resolving to itself; parse matches a key ignoring case and
 * returns null for null or unknown keys.
 */
package com.naver.gfpsdk

enum class ResolvedTheme(
    override val key: String,
) : com.naver.gfpsdk.ThemeSetting {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark");

    override val resolvedTheme: ResolvedTheme
        get() = this

    companion object {
        @JvmStatic
        fun parse(key: String?): ResolvedTheme? {
            for (theme in values()) {
                if (theme.key.equals(key, ignoreCase = true)) {
                    return theme
                }
            }
            return null
        }
    }
}
