/*
 * Serializable ApiResponse with code, message and a session-info result; absent fields fall back
 * to empty defaults.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class CashFlowModuleSessionInfoResponse(
    override val code: String = "",
    override val message: String = "",
    val result: CashFlowModuleSessionInfoResult = CashFlowModuleSessionInfoResult()
) : ApiResponse
