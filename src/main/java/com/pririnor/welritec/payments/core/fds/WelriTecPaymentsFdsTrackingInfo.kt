/*
 * Immutable holder for a GPS-derived country code and two mocking flags.
 */
package com.pririnor.welritec.payments.core.fds

data class WelriTecPaymentsFdsTrackingInfo(
    val gpsBasedCountryIso: String,
    val isMockGps: Boolean,
    val isMockedTimezone: Boolean,
)
