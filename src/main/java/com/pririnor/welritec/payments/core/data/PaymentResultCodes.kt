/*
 * Collects result-code strings as compile-time constants, so each use is inlined into the calling
 * code. A match must equal the value exactly, including case. The values mix several forms:
 * PascalCase words, words that begin in lowercase, upper snake case, and short numeric or
 * letter-digit codes. Constant names do not always spell their value, so any comparison depends on
 * the value and not on the name.
 */
package com.pririnor.welritec.payments.core.data

object PaymentResultCodes {

    const val EXPIRED_RESERVATION = "ExpiredReservation"
    const val INVALID_RESERVE_ACCESS_ID = "InvalidReserveAccessId"
    const val ALREADY_ON_GOING = "AlreadyOnGoing"
    const val ALREADY_COMPLETE = "AlreadyComplete"
    /**
     * Begins with a lowercase letter, unlike most word codes, so it matches only that exact
     * casing.
     */
    const val OVERSEAS_ON_SITE_PAY_BLOCKED = "overseasOnSitePayBlocked"
    /**
     * The value reads OnetimePaymentLimitExceed, with Onetime as one word and no trailing d. This
     * string, not the constant's name, is what gets compared.
     */
    const val ONE_TIME_PAYMENT_LIMIT_EXCEEDED = "OnetimePaymentLimitExceed"
    const val NAVER_POINT_LIMIT = "NaverPointLimit"
    const val PUBLIC_KEY_EXPIRED = "PublicKeyExpired"
    /**
     * Numeric codes are kept as strings, so "1000" matches only that text and not a number or a
     * padded variant.
     */
    const val CODE_1000 = "1000"
    const val NOT_ENOUGH_PAY_POINT = "NotEnoughPayPoint"
    const val CHARGE_LIMIT_EXCEEDED = "ChargeLimitExceed"
    const val CHARGE_LIMIT_EXCEEDED_BY_NDI = "ChargeLimitExceedByNdi"
    const val BLOCKED_BY_FDS = "BlockedByFDS"
    const val NO_PARENT_AGREEMENT = "NoParentAgreement"
    const val NOT_ENOUGH_ACCOUNT_BALANCE = "NotEnoughAccountBalance"
    const val NOT_REGISTERED_ACCOUNT = "NotRegisteredAccount"
    const val BANK_MAINTENANCE = "BankMaintenance"
    const val PARTNER_PAY_FAIL = "PartnerPayFail"
    const val PARTNER_PAY_CANCEL = "PartnerPayCancel"
    const val EXPIRED = "Expired"
    const val FAIL_WITH_MESSAGE = "FailWithMessage"
    const val FAIL = "Fail"
    const val TIME_EXPIRED = "TimeExpired"
    const val EXPIRED_AUTH_KEY = "ExpiredAuthKey"
    const val INVALID_CODE = "InvalidCode"
    const val CUSTOMER_DUE_DILIGENCE_NEEDED = "CustomerDueDiligenceNeeded"
    const val KNOW_YOUR_CUSTOMER_NEEDED = "KnowYourCustomerNeeded"
    /**
     * Leading zeros matter here, because "00" and "0" are different strings.
     */
    const val CODE_00 = "00"
    const val CODE_C0 = "C0"
    const val CODE_10 = "10"
    const val CODE_U1 = "U1"
    const val CODE_20 = "20"
    const val CODE_U2 = "U2"
    const val CODE_21 = "21"
    const val CODE_U3 = "U3"
    const val CODE_22 = "22"
    const val CODE_U4 = "U4"
    const val CODE_29 = "29"
    const val CODE_U5 = "U5"
    const val CODE_32 = "32"
    const val CODE_U6 = "U6"
    const val CODE_34 = "34"
    const val CODE_U9 = "U9"
    const val CODE_36 = "36"
    const val CODE_U10 = "U10"
    const val CODE_37 = "37"
    const val CODE_U13 = "U13"
    const val CODE_38 = "38"
    const val CODE_U14 = "U14"
    const val CODE_80 = "80"
    const val CODE_U15 = "U15"
    const val CODE_98 = "98"
    const val CODE_U16 = "U16"
    const val CODE_99 = "99"
    const val CODE_35 = "35"
    const val COMMON_APP_FAIL_CODE = "CommonAppFailCode"
    const val CODE_42 = "42"
    const val COMMON_MPM_PAYMENT_FAILED = "CommonMpmPaymentFailed"
    const val CODE_UA = "UA"
    const val ALREADY_OFFLINE_MEMBER = "AlreadyOfflineMember"
    /**
     * This value and CANNOT_CHECK_SUBSCRIPTIONS_CODE use upper snake case, and both names add a
     * _CODE suffix that the value lacks.
     */
    const val ACTIVE_SUBSCRIPTION_EXISTS_CODE = "ACTIVE_SUBSCRIPTION_EXISTS"
    const val NOT_EXIST_OFFLINE_MEMBER = "NotExistOfflineMember"
    const val CANNOT_CHECK_SUBSCRIPTIONS_CODE = "CANNOT_CHECK_SUBSCRIPTIONS"
    const val MAINTENANCE_ONGOING = "MaintenanceOngoing"
    const val UNDER_AGE_AMOUNT_LIMIT_EXTRA_INFO = "UnderAgeAmountLimitExtraInfo"
    const val UNDER_AGE_AMOUNT_LIMIT = "UnderAgeAmountLimit"
    const val UNDER_AGE_MONTHLY_AMOUNT_LIMIT = "UnderAgeMonthlyAmountLimit"
    const val UNDER_AGE_CHARGE_LIMIT = "UnderAgeChargeLimit"
    const val FDS_BLOCK = "FdsBlock"
    /**
     * Like OVERSEAS_ON_SITE_PAY_BLOCKED, this value begins in lowercase.
     */
    const val NEED_OPEN_BANKING_AGREEMENT = "needOpenBankingAgreement"
}
