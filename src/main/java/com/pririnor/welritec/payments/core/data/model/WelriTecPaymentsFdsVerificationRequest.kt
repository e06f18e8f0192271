/*
 * Holds the four strings sent for FDS verification; serialization writes the two category codes
 * under the short keys svcLcatCd and orgSvcMcatCd.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsFdsVerificationRequest(
    val authVersion: String,
    val salt: String,
    @SerialName("svcLcatCd")
    val serviceLargeCategoryCode: String,
    @SerialName("orgSvcMcatCd")
    val organizationServiceMiddleCategoryCode: String
)
