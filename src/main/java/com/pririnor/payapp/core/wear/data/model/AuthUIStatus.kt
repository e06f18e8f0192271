package com.pririnor.payapp.core.wear.data.model

/**
 * The auth UI step a watch reports in StartAuthUIResponse.currentStatus; NONE is the response's
 * default (-1), and any unknown value reads as NONE.
 */
enum class AuthUIStatus(val value: Int) {
    NONE(StartAuthUIResponse.STATUS_NONE),
    FIRST(StartAuthUIResponse.STATUS_FIRST),
    SECOND(StartAuthUIResponse.STATUS_SECOND),
    THIRD(StartAuthUIResponse.STATUS_THIRD),
    FOURTH(StartAuthUIResponse.STATUS_FOURTH);

    companion object {
        fun fromValue(value: Int): AuthUIStatus = entries.firstOrNull { it.value == value } ?: NONE
    }
}
