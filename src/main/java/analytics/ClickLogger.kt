package analytics

import app.analytics2.Analytics

/**
 * Sends a click code of the wallet screens to the click log.
 */
object ClickLogger {
    fun sendClick(code: String) {
        Analytics.sendSimpleNClickEvent(code)
    }
}
