package com.pririnor.welritec.payments.mpm.contract

enum class WelriTecOverseasMpmPartnerType(val payType: String) {
    ALIPAY("alipay"),
    UNIONPAY("unionpay"),
    NAVERPAY("npay");

    companion object {
        /**
         * A null or unmatched payType falls back to NAVERPAY, and so does a different letter case.
         */
        fun fromPayType(payType: String?): WelriTecOverseasMpmPartnerType {
            return values().firstOrNull { it.payType == payType } ?: NAVERPAY
        }
    }
}
