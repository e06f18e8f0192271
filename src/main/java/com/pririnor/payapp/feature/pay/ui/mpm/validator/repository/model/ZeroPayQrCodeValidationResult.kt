/*
 * Holds the details nested in a validation response; every string defaults to empty, so absent
 * JSON keys decode without failing.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ZeroPayQrCodeValidationResult(
    val resultCode: String = "",
    val resultMessage: String = "",
    @SerialName("rurl")
    val rUrl: String = "",
    val cardTitle: String = "",
    val cardContent: String = "",
    val cardImgUrl: String = "",
)
