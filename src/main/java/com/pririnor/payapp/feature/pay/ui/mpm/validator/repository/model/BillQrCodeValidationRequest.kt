/*
 * Serializable wrapper holding one required string; decoding fails if the data key is missing.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.model

import kotlinx.serialization.Serializable

@Serializable
data class BillQrCodeValidationRequest(
    val data: String,
)
