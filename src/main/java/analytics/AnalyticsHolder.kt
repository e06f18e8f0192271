package analytics

import com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSender

/**
 * The app-wide analytics senders for code that is not injected. Each stays null until analytics
 * start hands it over; calls through a null one are dropped.
 */
object AnalyticsHolder {
    /** Sends pay-trace codes. */
    @JvmStatic
    var payTracer: DradaRelEventSender? = null
}
