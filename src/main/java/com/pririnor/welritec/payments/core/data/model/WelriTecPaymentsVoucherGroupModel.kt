/*
 * Describes one decoded voucher group: optional error fields, display texts, a URL and its list of
 * vouchers.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input fall back to defaults: null for both error fields, empty strings for
 * the texts and URL, and an empty voucher list.
 */
@Serializable
public data class WelriTecPaymentsVoucherGroupModel(
    @SerialName("errorCode")
    val errorCode: String? = null,
    @SerialName("errorMessage")
    val errorMessage: String? = null,
    @SerialName("label")
    val label: String = "",
    @SerialName("balanceText")
    val balanceText: String = "",
    @SerialName("guideText")
    val guideText: String = "",
    @SerialName("endUrl")
    val endUrl: String = "",
    @SerialName("vouchers")
    val vouchers: List<WelriTecPaymentsVoucherModel> = emptyList(),
)
