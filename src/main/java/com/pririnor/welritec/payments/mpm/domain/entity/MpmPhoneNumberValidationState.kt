package com.pririnor.welritec.payments.mpm.domain.entity

/**
 * Result of checking the member's phone number before an MPM payment: NORMAL passes, ABNORMAL
 * stops the payment, SKIPABLE may be skipped by the user, UNKNOWN is not checked yet.
 */
enum class MpmPhoneNumberValidationState {
    NORMAL,
    ABNORMAL,
    SKIPABLE,
    UNKNOWN,
}
