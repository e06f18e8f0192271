/*
 * Reports a screen name through a single method, a narrower counterpart to
 * AnalyticsTracker.trackScreen.
 */
package app.bridge

interface ScreenReporter {
    fun reportScreen(screen: String)
}
