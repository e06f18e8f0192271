package com.pririnor.welritec.payments.mpm.overseas

enum class WelriTecOverseasMpmPartnerType(val payType: String) {
    ALIPAY("alipay"),
    UNIONPAY("unionpay"),
    GLN("gln"),
    NAVERPAY("npay");

    companion object {
        /**
         * A null or unmatched paymentType falls back to NAVERPAY, and so does a different letter case.
         */
        fun from(paymentType: String?): WelriTecOverseasMpmPartnerType {
            return values().firstOrNull { it.payType == paymentType } ?: NAVERPAY
        }
    }
}
