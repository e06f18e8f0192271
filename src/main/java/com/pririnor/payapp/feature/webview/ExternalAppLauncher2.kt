/*
 * Starts an activity from the intent parsed out of the url, and if that throws, starts the intent
 * from buildPlayStoreIntent instead. It returns true on the first start that succeeds and false
 * only after both throw; each failure is logged.
 */
package com.pririnor.payapp.feature.webview

import android.app.Activity
import android.content.Intent
import logging.Logger

class ExternalAppLauncher2 : ExternalAppLauncher {
    override fun launchExternalUrl(activity: Activity, url: String): Boolean {
        try {
            val intent = parseIntentUri(url)
            // BROWSABLE is added only when it is missing, so any categories already on the parsed
            // intent are kept.
            if (!intent.hasCategory(Intent.CATEGORY_BROWSABLE)) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
            }
            activity.startActivity(intent)
            return true
        } catch (e: Throwable) {
            Logger.warn("Failed to launch intent uri. try to open play store detail.\nUrl : $url\nException : $e")
        }

        try {
            activity.startActivity(buildPlayStoreIntent(url))
            return true
        } catch (e: Throwable) {
            Logger.warn("Failed to open play store detail.\nUrl : $url\nException : $e")
        }

        return false
    }
}
