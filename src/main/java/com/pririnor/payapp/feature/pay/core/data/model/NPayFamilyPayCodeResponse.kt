/*
 * Serializable API response with code and message, whose result falls back to a
 * default-constructed NPayFamilyPayCodeResult when absent, so it is never null.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyPayCodeResponse(
    override val code: String,
    override val message: String,
    val result: NPayFamilyPayCodeResult = NPayFamilyPayCodeResult()
) : ApiResponse
