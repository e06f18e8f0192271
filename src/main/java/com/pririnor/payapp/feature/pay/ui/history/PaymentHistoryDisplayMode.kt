package com.pririnor.payapp.feature.pay.ui.history

/**
 * How the payment history is shown: the timeline, or the results of a search (plain or of the
 * accumulated points).
 */
enum class PaymentHistoryDisplayMode {
    TIMELINE,
    SEARCH,
    SEARCH_ACCUMULATED_POINT;

    companion object {
        fun isTimeline(mode: PaymentHistoryDisplayMode?): Boolean = mode == TIMELINE
    }
}
