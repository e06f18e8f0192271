/*
 * Defines the click and LCS event logging contract; NoOpAnalyticsTracker implements it by
 * discarding every event, and the abstract class adds no members.
 */
package app.analytics

@Deprecated("Analytics 로 대체")
interface AnalyticsTracker {
    fun logClickEvent(nClicksEvent: String)
    fun logLcsEvent(lcsEvent: String)

    abstract class AbstractAnalyticsTracker: AnalyticsTracker

    object NoOpAnalyticsTracker : AnalyticsTracker {
        override fun logClickEvent(nClicksEvent: String) {
            // Do nothing
        }

        override fun logLcsEvent(lcsEvent: String) {
            // Do nothing
        }
    }
}
