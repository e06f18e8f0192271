/*
 * Base payment failure that carries a result code and message, an optional right-away-pay flag and
 * a card. Its flags compare resultCode with fixed strings each time they are read.
 */
package com.pririnor.payapp.feature.pay.core.domain.exception

import app.payment.model.NPayCard

open class PaymentStateException(
    val resultCode: String,
    val resultMessage: String,
    val isRightAwayPay: Boolean? = null,
    val nPayCard: NPayCard? = null,
) : RuntimeException() {
    val isChargeExceed: Boolean get() = (resultCode == "ChargeLimitExceed" || resultCode == "UnderAgeAmountLimitExtraInfo" || resultCode == "ChargeLimitExceedByNdi")

    val isNoParentAgreement: Boolean get() = resultCode == "NoParentAgreement"

    val isNotEnoughAccountBalance: Boolean get() = resultCode == "NotEnoughAccountBalance"

    val isNotRegisteredAccount: Boolean get() = resultCode == "NotRegisteredAccount"

    /**
     * This is open so PayApiException can add gateway-code cases, and the listed codes must match
     * exactly, including case.
     */
    open val isPaymentFailed: Boolean
        get() = when (resultCode) {
            "Fail", "BlockedByFDS", "UnderAgeAmountLimit", "UnderAgeMonthlyAmountLimit", "UnderAgeChargeLimit",
            "BankMaintenance", "STOP_PARTNER_POLICY",
                -> true

            else -> false
        }
}
