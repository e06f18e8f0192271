/*
 * Decoded validation outcome; any field missing from the serialized input takes its default: an
 * empty string, or the nested model's `empty` value.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayExQrOtcValidationResult(
    val failCode: String = "",
    val message: String = "",
    val phoneNumberCheckResult: SilentPhoneNumberCheckResultModel = SilentPhoneNumberCheckResultModel.empty,
)
