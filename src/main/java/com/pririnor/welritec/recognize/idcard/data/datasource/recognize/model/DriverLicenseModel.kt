/*
 * Driver license data as an IdentificationModel for kotlinx.serialization.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys personalNum and num map to personalNumber and regNumber; no field has a default, so
 * each is required when decoding.
 */
@Serializable
internal data class DriverLicenseModel(
    val name: String,
    @SerialName("personalNum")
    val personalNumber: String,
    @SerialName("num")
    val regNumber: String,
    val issueDate: String,
    val code: String,
) : IdentificationModel
