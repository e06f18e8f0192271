package com.pririnor.payapp.feature.pay.core.domain.entity

import app.payment.model.PayMethod

/**
 * The services a payment can run on. [partner] is the partner code the pay server uses for the
 * service (the overseas codes match the partner codes of the overseas pay tabs).
 */
enum class PayMethodService(val partner: String) {
    /** Nothing chosen yet. */
    INIT(""),
    NAVER_PAY("NAVERPAY"),
    MST("MST"),
    /** An outside partner's checkout paid through the QR bridge. */
    BRIDGE("BRIDGE"),
    ALIPAY("ALIPAYPLUS"),
    UNIONPAY("UNIONPAY"),
    UNIONPAY_CHINA("UNIONPAY"),
    UNIONPAY_OTHERS("UNIONPAY"),
    GLN("GLN"),
    ;

    fun toPayMethod(selected: Boolean = false): PayMethod = PayMethod(service = this, partner = partner, selected = selected)

    companion object {
        /**
         * The domestic services family payments can use.
         */
        fun payMethods(): List<PayMethod> = listOf(NAVER_PAY, MST).map { it.toPayMethod() }

        /**
         * The overseas methods assumed when the server's list can't be had.
         */
        fun defaultPayMethods(): List<PayMethod> = listOf(ALIPAY, UNIONPAY, GLN).map { it.toPayMethod() }
    }
}
