package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * An absent reqId, updateId or code decodes as an empty string.
 */
@Serializable
data class CashFlowModuleSessionResponse(
    // 모듈의 요청 식별자
    val reqId: String = "",
    // 업데이트 식별자
    val updateId: String = "",
    // 처리 결과 코드
    val code: String = ""
)
