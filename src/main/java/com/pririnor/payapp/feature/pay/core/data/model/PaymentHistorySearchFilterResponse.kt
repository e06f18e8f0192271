package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so absent keys still decode; code and message implement ApiResponse.
 */
@Serializable
data class PaymentHistorySearchFilterResponse(
    override val code: String = "",
    override val message: String = "",
    override val tid: String = "",
    val result: PaymentHistorySearchFilterResult = PaymentHistorySearchFilterResult(),
) : ApiResponse
