/*
 * Carries ID card fields for a verification; only the personal number (under key personalNum) and
 * issue date are encoded, with verify-ic as its type name.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("verify-ic")
internal data class IdCardVerificationModel(
    @Transient
    override val requestId: String = "",
    @SerialName("personalNum")
    val personalNumber: String,
    val issueDate: String,
) : IdVerificationModel {

    /**
     * Always ic, and never encoded.
     */
    @Transient
    override val rawType: String = "ic"
}
