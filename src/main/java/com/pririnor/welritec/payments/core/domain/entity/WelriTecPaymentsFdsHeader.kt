package com.pririnor.welritec.payments.core.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * FDS 체크를 위한 필수 파라미터
 */
@Serializable
data class WelriTecPaymentsFdsHeader(
    @SerialName(value = "device-lock")
    val deviceLock: String,
    @SerialName(value = "device-secure")
    val deviceSecure: String,
    @SerialName(value = "device-os")
    val deviceOs: String,
    @SerialName(value = "location-identifiers")
    val locationIdentifiers: String? = null,
    @SerialName(value = "time-zone-country")
    val timeZoneCountry: String? = null,
    @SerialName(value = "fake-timezone")
    val fakeTimeZone: Boolean? = null,
    @SerialName(value = "gps-country")
    val gpsCountry: String? = null,
    @SerialName(value = "fake-gps-yn")
    val fakeGpsYn: Boolean? = null,
)
