/*
 * Passport variant of IdentificationModel; every field, the dates included, is serialized as a
 * plain string.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassportModel(
    val fullNameKor: String,
    @SerialName("num")
    val regNumber: String,
    val birthDate: String,
    val issueDate: String,
    val expireDate: String
) : IdentificationModel
