package com.pririnor.payapp.feature.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens a web page's link to another app ("intent:" or an app scheme) outside the in-app browser.
 */
interface ExternalAppLauncher {

    /** Returns whether something was launched for [url]. */
    fun launchExternalUrl(activity: Activity, url: String): Boolean

    /** The intent [url] describes; throws when it is not a valid intent URI. */
    fun parseIntentUri(url: String): Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

    /**
     * The Play Store page of the app [url] names (its package), for when that app is not
     * installed; throws when the URL names no package.
     */
    fun buildPlayStoreIntent(url: String): Intent {
        val packageName = requireNotNull(parseIntentUri(url).`package`) { "No package in $url" }
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    }
}
