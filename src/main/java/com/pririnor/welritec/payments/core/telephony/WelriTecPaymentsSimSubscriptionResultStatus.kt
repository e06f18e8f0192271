package com.pririnor.welritec.payments.core.telephony

/** How reading the device's SIM subscriptions went. */
enum class WelriTecPaymentsSimSubscriptionResultStatus {
    SUCCESS,
    PERMISSION_NOT_GRANTED,
    UNKNOWN,
}
