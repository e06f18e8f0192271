package com.pririnor.payapp.feature.lens.ui

import android.net.Uri

object MpmQrUrlWhitelist {
    private val WHITELIST = listOf(
        "m.booking.payservice.example/order",
        "campaign.payservice.example/pay",
        "m.store.payservice.example/inflow",
        "m.pay.payservice.example",
    )

    fun isWhitelisted(url: String): Boolean {
        val uri = Uri.parse(url)
        // A URL without a host never matches.
        val host = uri.host ?: return false
        val path = uri.path.orEmpty()
        return WHITELIST.any { whitelist ->
            // Entries may carry a path: the host must match exactly and the path must start with the entry's path.
            val entryHost = whitelist.substringBefore('/')
            // An entry without a slash yields an empty path that accepts every path. The prefix
            // test also lets "/order" admit "/orders".
            val entryPath = whitelist.substring(entryHost.length)
            host.equals(entryHost, ignoreCase = true) && path.startsWith(entryPath)
        }
    }
}
