/*
 * Two cookie lookups keyed by idNo, either of which may return null.
 */
package app.payauth

interface PayCookieSource {
    fun getCookie(idNo: String): String?
    fun findCookie(idNo: String): String?
}
