package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

/**
 * MPM 세션 연결 정보 조회 요청.
 *
 * @property reserveId 예약 ID
 */
@Serializable
data class MpmSessionConnectionInfoRequest(
    val reserveId: String,
)
