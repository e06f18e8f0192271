package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

/**
 * 세션 상태 조회 API 호출 데이터.
 */
@Serializable
internal data class MpmSessionStateRequest(
    val reserveId: String,
)
