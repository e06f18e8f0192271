/*
 * Callback contract for receiving a batch of java.net.HttpCookie objects.
 */
package nlog

import java.net.HttpCookie

interface CookieListener {
    fun onCookiesReceived(cookies: List<HttpCookie>)
}
