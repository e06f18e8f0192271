/*
 * Serializable outcome of a silent phone number check, with success read from JSON "success" plus
 * failure code, message and extras.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SilentPhoneNumberCheckResultModel(
    @SerialName("success")
    val isSuccess: Boolean = false,
    val failCode: String = "",
    val failMessage: String = "",
    val failExtras: Map<String, String> = emptyMap(),
) {
    companion object {
        /**
         * Shared all-default instance: isSuccess false, with empty strings and an empty map.
         */
        val empty: SilentPhoneNumberCheckResultModel = SilentPhoneNumberCheckResultModel()
    }
}
