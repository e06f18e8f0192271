/*
 * Reports every URL as unhandled by always returning false.
 */
package com.navercorp.nid.browser

import urlhandler.UrlAction

internal class NoOpUrlHandler : UrlAction {
    override fun handle(url: String): Boolean = false
}
