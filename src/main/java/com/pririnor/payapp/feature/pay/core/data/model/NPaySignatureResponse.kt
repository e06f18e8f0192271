/*
 * Signature reply with the ApiResponse code and message; result falls back to an empty
 * NPaySignatureResult when absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class NPaySignatureResponse(override val code: String, override val message: String, val result: NPaySignatureResult = NPaySignatureResult()) :
    ApiResponse
