package com.naver.gfpsdk

interface ThemeSetting {
    val key: String
    val resolvedTheme: ResolvedTheme

    companion object {
        /**
         * Parsing is delegated to ResolvedTheme.parse, whose results double as ThemeSetting
         * values.
         */
        @JvmStatic
        fun parse(key: String?): ThemeSetting? = ResolvedTheme.parse(key)
    }
}
