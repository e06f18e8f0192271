/*
 * Wraps a family-registration reply as an ApiResponse, with the details nested in result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys still decode.
 */
@Serializable
data class NPayFamilyRegisterResponse(
    override val code: String = "",
    override val message: String = "",
    val result: NPayFamilyRegisterResult = NPayFamilyRegisterResult()
) : ApiResponse
