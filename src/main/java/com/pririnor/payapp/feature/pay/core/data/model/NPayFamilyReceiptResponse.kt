/*
 * Wraps a family receipt result together with the code and message that the ApiResponse interface
 * requires.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * With no default values, decoding fails when code, message or result is missing from the payload.
 */
@Serializable
data class NPayFamilyReceiptResponse(
    override val code: String,                    // 응답 코드
    override val message: String,                 // 응답 메시지

    val result: NPayFamilyReceiptResult           // 결과 데이터
) : ApiResponse
