package payment.request

/**
 * One month of the transit card's history: useMode "00" asks for charges, "01" for uses.
 * queryAll (the latest month) also sorts the list for display.
 */
data class HistoryRequest(
    val useMode: String,
    val startDate: String,
    val endDate: String,
    val queryAll: Boolean
)
