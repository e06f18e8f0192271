/*
 * Serializable body for verifying an alien registration card, named "verify-ac" when serialized
 * polymorphically; personalNumber is written under the JSON key alienRegNum.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("verify-ac")
internal data class AlienIdCardVerificationModel(
    @Transient
    override val requestId: String = "",
    @SerialName("alienRegNum")
    val personalNumber: String,
    val issueDate: String,
    val serialNum: String,
) : IdVerificationModel {
    /**
     * Transient, so rawType stays "ac" in code and is never written or read.
     */
    @Transient
    override val rawType: String = "ac"
}
