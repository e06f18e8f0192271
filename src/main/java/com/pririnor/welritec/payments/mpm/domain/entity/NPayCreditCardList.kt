package com.pririnor.welritec.payments.mpm.domain.entity

/**
 * The member's cards for an MPM payment, with the registered signature image (empty when none)
 * and whether the offline card payment terms are agreed.
 */
data class NPayCreditCardList(
    val status: Status,
    val cards: List<PaymentOption.CreditCardMethod>,
    val signatureImageBase64: String = "",
    val cardOfflinePaymentAgreed: Boolean = false,
) {
    enum class Status {
        INITIAL,
        SUCCESS,
        FAILURE,
    }

    companion object {
        /** No cards to offer, e.g. for a partner that pays without cards. */
        val empty = NPayCreditCardList(Status.SUCCESS, emptyList())

        fun initial() = NPayCreditCardList(Status.INITIAL, emptyList())

        fun failure() = NPayCreditCardList(Status.FAILURE, emptyList())
    }
}
