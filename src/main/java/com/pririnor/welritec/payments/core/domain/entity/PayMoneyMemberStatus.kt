package com.pririnor.welritec.payments.core.domain.entity

/**
 * Pay money member state as the member info API reports it in memberStatusCode. API_FAIL stands
 * for a failed lookup and UNKNOWN for a state not read yet.
 */
enum class PayMoneyMemberStatus(val statusCode: String) {
    ACCOUNT_IS_AVAILABLE("ACCOUNT_IS_AVAILABLE"),
    ACCOUNT_IS_NOT_CREATED("ACCOUNT_IS_NOT_CREATED"),
    ACCOUNT_IS_NOT_AGREED_OR_REGISTERED("ACCOUNT_IS_NOT_AGREED_OR_REGISTERED"),
    ACCOUNT_IS_BANNED("ACCOUNT_IS_BANNED"),
    ACCOUNT_ACCESS_FAIL("ACCOUNT_ACCESS_FAIL"),
    API_FAIL("API_FAIL"),
    UNKNOWN("UNKNOWN");

    /** Charging needs a usable account. */
    fun isChargeablePaymentAvailable(): Boolean = this == ACCOUNT_IS_AVAILABLE

    /** The member state itself rules charging out; a failed or pending lookup does not. */
    fun isChargeablePaymentUnavailable(): Boolean =
        this == ACCOUNT_IS_NOT_CREATED || this == ACCOUNT_IS_NOT_AGREED_OR_REGISTERED ||
            this == ACCOUNT_IS_BANNED || this == ACCOUNT_ACCESS_FAIL

    companion object {
        fun getStatus(statusCode: String): PayMoneyMemberStatus =
            entries.firstOrNull { it.statusCode == statusCode } ?: UNKNOWN

        fun isAvailable(status: PayMoneyMemberStatus): Boolean = status == ACCOUNT_IS_AVAILABLE

        /** An account stands behind the member, whether or not it can be used right now. */
        fun isRegistered(status: PayMoneyMemberStatus): Boolean =
            status == ACCOUNT_IS_AVAILABLE || status == ACCOUNT_IS_BANNED || status == ACCOUNT_ACCESS_FAIL

        /** A failed lookup tells nothing about the member, so it compares as UNKNOWN. */
        fun normalize(status: PayMoneyMemberStatus): PayMoneyMemberStatus =
            if (status == API_FAIL) UNKNOWN else status

        fun toAccountRegisterStatus(status: PayMoneyMemberStatus): PayMoneyAccountRegisterStatus =
            if (isRegistered(status)) PayMoneyAccountRegisterStatus.REGISTERED else PayMoneyAccountRegisterStatus.NOT_REGISTERED
    }
}
