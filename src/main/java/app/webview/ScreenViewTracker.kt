/*
 * Forwards each screen name unchanged from ScreenReporter to Analytics.sendScreenView.
 */
package app.webview

import app.analytics2.Analytics
import app.bridge.ScreenReporter

class ScreenViewTracker : ScreenReporter {
    override fun reportScreen(screen: String) {
        Analytics.sendScreenView(screen)
    }
}
