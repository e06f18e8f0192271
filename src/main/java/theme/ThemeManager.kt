package theme

/**
 * Keeps the theme (a style resource id, 0 for none) the login screens are shown with; one
 * instance for the process.
 */
class ThemeManager private constructor() {
    private var theme: Int = 0

    fun getTheme(): Int = theme

    fun setTheme(theme: Int) {
        this.theme = theme
    }

    companion object {
        @JvmStatic
        val instance: ThemeManager = ThemeManager()
    }
}
