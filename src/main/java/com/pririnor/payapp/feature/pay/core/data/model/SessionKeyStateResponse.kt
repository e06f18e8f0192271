/*
 * Serializable ApiResponse carrying code and message; result falls back to a default-constructed
 * SessionKeyStateResult when absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class SessionKeyStateResponse(
    override val code: String,
    override val message: String,
    val result: SessionKeyStateResult = SessionKeyStateResult()
) : ApiResponse
