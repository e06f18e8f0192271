package com.pririnor.welritec.payments.core.domain.entity

/**
 * Bank that holds the pay money charge account, matched by the bank name the member info gives.
 */
enum class PayMoneyAccountVendor(val bankName: String) {
    KEB_HANA("하나은행"),
    UNKNOWN("");

    companion object {
        fun getBankType(bankName: String): PayMoneyAccountVendor =
            entries.firstOrNull { it != UNKNOWN && it.bankName == bankName } ?: UNKNOWN
    }
}
