/*
 * Holds an optional ThemeSetting, built through a fluent Builder whose theme stays null unless
 * setTheme is called.
 */
package com.naver.gfpsdk

internal class GfpThemeOptions (
    val theme: ThemeSetting?,
){

    class Builder {
        private var theme: ThemeSetting? = null

        fun setTheme(theme:ThemeSetting):Builder {
            this.theme = theme
            return this
        }

        fun build(): GfpThemeOptions = GfpThemeOptions(theme)
    }

}
