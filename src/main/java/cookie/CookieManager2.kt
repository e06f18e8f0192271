package cookie

/** Reads and writes the pay cookies the payments screens send with their requests. */
interface CookieManager2 {
    fun setCookie(key: String, value: String)

    fun getCookie(key: String): String?
}
