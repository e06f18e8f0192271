package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * Layout of an ad module in the payment history: type A or B as the server names it, UNKNOWN for
 * any other name.
 */
enum class PaymentHistoryModuleAdType {
    A,
    B,
    UNKNOWN,
}
