/*
 * Serializable IdentificationModel holding three required strings; the JSON key alienRegNum is
 * read into regNumber.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of these fields has a default, so decoding fails if any of the three keys is missing.
 */
@Serializable
data class AlienIdCardModel(
    @SerialName("alienRegNum") val regNumber: String,
    val issueDate: String,
    val serialNum: String,
) : IdentificationModel
