package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * What tapping an item of the point-flow module does: open its URL, or show the accumulated
 * payment history; UNKNOWN for any other type name.
 */
enum class PaymentPointFlowModuleItemType {
    OPEN_URL,
    ACM_PAYMENT_HISTORY,
    UNKNOWN,
}
