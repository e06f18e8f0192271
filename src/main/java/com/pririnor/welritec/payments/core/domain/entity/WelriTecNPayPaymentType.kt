package com.pririnor.welritec.payments.core.domain.entity

/**
 * Kind of payment method a card id stands for.
 */
enum class WelriTecNPayPaymentType {
    CREDIT_CARD,
}
