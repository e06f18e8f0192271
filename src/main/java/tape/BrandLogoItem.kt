package tape

/**
 * The logos one tape row shows, in order (image addresses or drawable ids).
 */
data class BrandLogoItem(val logos: List<Any>)
