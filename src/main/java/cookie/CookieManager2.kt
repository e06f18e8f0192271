package cookie

/** Reads and writes the pay cookies the payments screens send with their requests; keeps none unless overridden. */
interface CookieManager2 {
    fun setCookie(key: String, value: String) {}

    fun getCookie(key: String): String? = null
}
