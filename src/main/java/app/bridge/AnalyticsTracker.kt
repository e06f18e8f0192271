/*
 * Declares analytics reporting for screen views, campaign attribution and plain events, plus timed
 * events that carry a Long time.
 */
package app.bridge

interface AnalyticsTracker {
    fun trackScreen(screen: String)
    fun trackCampaign(screenName: String, campaignName: String,
                      campaignSource: String, campaignMedia: String)
    fun trackTimedEvent(
        screen: String, category: String,
        action: String, time: Long);
    fun trackEvent(screen: String, category: String, action: String)
}
