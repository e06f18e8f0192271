package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * MPM 세션 연결 정보 조회 응답.
 *
 * @property code 응답 코드
 * @property message 응답 메시지
 * @property result 세션 연결 정보 결과
 */
@Serializable
data class MpmSessionConnectionInfoResponse(
    override val code: String,
    override val message: String,
    override val result: MpmSessionConnectionInfoResult = MpmSessionConnectionInfoResult(),
) : PayResponse<MpmSessionConnectionInfoResult>
