package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * Outcome of checking the device's phone number with the pay server.
 */
enum class PhoneNumberCheckStatus {
    SUCCESS,
    UNAUTHORIZED_DEVICE,
    PUBLIC_KEY_EXPIRED,
    INVALID_PARAMETER,
    EMPTY,
    UNKNOWN,
}
