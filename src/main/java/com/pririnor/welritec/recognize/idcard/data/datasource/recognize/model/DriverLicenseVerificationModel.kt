/*
 * Carries driver license fields for a verification; only the number (under key num), code and
 * issue date are encoded, with verify-dl as its type name.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("verify-dl")
internal data class DriverLicenseVerificationModel(
    @Transient
    override val requestId: String = "",
    @SerialName("num")
    val regNumber: String,
    val code: String,
    val issueDate: String,
) : IdVerificationModel {

    /**
     * Always dl, and never encoded.
     */
    @Transient
    override val rawType: String = "dl"
}
