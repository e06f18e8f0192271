package com.pririnor.welritec.payments.core.domain.entity

import com.pririnor.welritec.payments.core.data.PaymentResultCodes

/**
 * Result of one point backend (reward or pay money) inside the point detail response. EMPTY is a
 * detail not loaded yet; UNKNOWN a code this app does not know or a failed call, which the UI
 * treats as a temporary failure.
 */
enum class PayPointsBackendStatus(val code: String) {
    SUCCESS(PaymentResultCodes.CODE_1000),
    BANK_MAINTENANCE(PaymentResultCodes.BANK_MAINTENANCE),
    EMPTY(""),
    UNKNOWN("UNKNOWN");

    fun isSuccess(): Boolean = this == SUCCESS

    fun isTemporarilyPointApiFail(): Boolean = this == UNKNOWN

    companion object {
        fun getStatus(code: String): PayPointsBackendStatus =
            entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
