package com.pririnor.payapp.feature.lens.core.validator.repository.model

import kotlinx.serialization.Serializable

@Serializable
data class BillQrCodeValidationResult(val taxType: String = "", val token: String = "") {
    // Any response received from the server is treated as valid.
    val isValid: Boolean
        get() = true
}
