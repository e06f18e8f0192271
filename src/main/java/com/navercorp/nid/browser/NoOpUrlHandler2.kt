package com.navercorp.nid.browser

import urlhandler.UrlHandler

class NoOpUrlHandler2 : UrlHandler {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Never consumes a URL, whatever is passed in.
        return false
    }
}
