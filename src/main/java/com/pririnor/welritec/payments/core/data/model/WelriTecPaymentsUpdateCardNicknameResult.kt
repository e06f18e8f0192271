/*
 * Holds the decoded outcome of a card nickname update; both fields become null when their keys are
 * missing from the input.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class WelriTecPaymentsUpdateCardNicknameResult(
    @SerialName("failCode")
    val failCode: String? = null,
    @SerialName("message")
    val message: String? = null,
)
