package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * What a pay code draws on: a registered card or the pay point balance.
 */
enum class NPayPaymentType {
    CREDIT_CARD,
    POINT,
}
