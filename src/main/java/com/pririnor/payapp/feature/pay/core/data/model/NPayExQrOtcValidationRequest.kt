/*
 * Carries the otc, linkage, authVersion and authToken strings, made serializable through
 * kotlinx.serialization.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayExQrOtcValidationRequest(
    val otc: String,
    val linkage: String,
    val authVersion: String,
    val authToken: String
) {

}
