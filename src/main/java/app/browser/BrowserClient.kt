/*
 * Single-method callback that a BrowserView receives through setClient and answers with a Boolean
 * for each URL.
 */
package app.browser

interface BrowserClient {

    fun shouldOverrideUrl(url: String): Boolean
}
