/*
 * Reads and writes the theme integer by delegating each call to the ThemeManager instance, with
 * @JvmStatic so Java callers use ThemeStore.getTheme() directly.
 */
package app.session4

import annotations.PublicApi
import theme.ThemeManager

public object ThemeStore {
    @JvmStatic
    @PublicApi
    public fun getTheme(): Int {
        return ThemeManager.instance.getTheme()
    }

    @JvmStatic
    @PublicApi
    public fun setTheme(theme: Int) {
        ThemeManager.instance.setTheme(theme)
    }
}
