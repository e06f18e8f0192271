/*
 * Carries an overseas registration reply: the code and message that ApiResponse requires, plus its
 * result payload.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class OverseasRegisterResponse(
    override val code: String = "",
    override val message: String = "",
    val result: OverseasRegisterResult = OverseasRegisterResult(),
): ApiResponse
