/*
 * Serializable API response carrying a code, a message and a list of cash-flow module models that
 * defaults to empty.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class CashFlowModuleResponse(
    override val code: String = "",
    override val message: String = "",
    val result: List<PaymentCashFlowModuleModel> = listOf()
) : ApiResponse
