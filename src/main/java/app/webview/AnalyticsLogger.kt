/*
 * Implements the AnalyticsTracker bridge by writing each tracking call to Logger as one text line,
 * not by sending it anywhere. Every method joins a fixed prefix and its arguments with single
 * spaces.
 */
package app.webview

import app.bridge.AnalyticsTracker
import logging.Logger

class AnalyticsLogger: AnalyticsTracker {
    override fun trackScreen(screen: String) {
        Logger.log("send screen $screen")
    }

    override fun trackCampaign(
        screenName: String,
        campaignName: String,
        campaignSource: String,
        campaignMedia: String
    ) {
        Logger.log("send Campaign $screenName $campaignName $campaignSource $campaignMedia")
    }

    override fun trackTimedEvent(
        screen: String,
        category: String,
        action: String,
        time: Long
    ) {
        // time is printed as the raw Long, with no unit conversion or formatting.
        Logger.log("sendEventTiming $screen $category $action $time")
    }

    override fun trackEvent(
        screen: String,
        category: String,
        action: String
    ) {
        Logger.log("sendEvent $screen $category $action")
    }
}
