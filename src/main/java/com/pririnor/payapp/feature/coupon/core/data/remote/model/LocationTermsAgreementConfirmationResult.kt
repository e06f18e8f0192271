/*
 * Serializable confirmation result holding a required boolean; the fail code and message are null
 * when the input omits them.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationTermsAgreementConfirmationResult(
    val failCode: String? = null,
    val message: String? = null,
    val data: Boolean,
)
