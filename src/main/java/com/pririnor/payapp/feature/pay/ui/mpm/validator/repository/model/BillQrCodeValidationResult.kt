/*
 * Serializable result whose two strings default to empty, so absent JSON keys still decode.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.model

import kotlinx.serialization.Serializable

@Serializable
data class BillQrCodeValidationResult(
    val taxType: String = "",
    val token: String = ""
)
