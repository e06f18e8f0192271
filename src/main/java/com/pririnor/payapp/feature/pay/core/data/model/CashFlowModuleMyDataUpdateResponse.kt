/*
 * Serializable API response for a data update, decoded through kotlinx.serialization.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any key missing from the JSON decodes to that default.
 */
@Serializable
data class CashFlowModuleMyDataUpdateResponse(
    override val code: String = "",
    override val message: String = "",
    val result: CashFlowModuleMyDataUpdateResult = CashFlowModuleMyDataUpdateResult()
) : ApiResponse
