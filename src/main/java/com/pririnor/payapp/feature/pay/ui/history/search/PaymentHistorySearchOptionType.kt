package com.pririnor.payapp.feature.pay.ui.history.search

/** The search options a user can clear one by one from the search option header. */
enum class PaymentHistorySearchOptionType {
    PERIOD,
    SERVICE_CATEGORY,
    ORDER_STATUS,
    ACCUMULATED_PAYMENTS,
}
