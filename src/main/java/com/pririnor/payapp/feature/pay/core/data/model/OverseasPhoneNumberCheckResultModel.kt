/*
 * Serializable result of an overseas phone number check: a success flag and failure code, message
 * and string extras.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverseasPhoneNumberCheckResultModel(
    @SerialName("success")
    val isSuccess: Boolean = false,
    val failCode: String = "",
    val failMessage: String = "",
    val failExtras: Map<String, String> = emptyMap()
) {
    companion object {
        /**
         * Same as a default instance, with isSuccess false and empty failure fields.
         */
        val EMPTY = OverseasPhoneNumberCheckResultModel(
            isSuccess = false
        )
    }
}
