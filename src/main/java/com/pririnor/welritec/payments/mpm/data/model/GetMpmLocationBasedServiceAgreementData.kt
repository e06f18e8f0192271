/*
 * Serializable payload saying whether the location-based service agreement is accepted, plus a
 * provision link; each field uses its default when missing from JSON.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class GetMpmLocationBasedServiceAgreementData(
    @SerialName("isAgreed")
    val isAgreed: Boolean = false,

    @SerialName("locationBasedServiceProvisionLink")
    val locationBasedServiceProvisionLink: String = ""
)
