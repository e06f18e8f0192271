/*
 * Serializable mobile network identifiers for FDS location, where isNetworkRoaming and the
 * optional country code use the JSON keys set by SerialName.
 */
package com.pririnor.welritec.payments.core.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsFdsLocationIdentifiers(
    val mcc: String,
    val mnc: String,
    @SerialName("roaming") val isNetworkRoaming: Boolean,
    @SerialName("mobile-carrier-country-code") val mobileCarrierCountryCode: String? = null,
)
