package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

/**
 * 비밀번호 설정 유무 정보(Response) 정보
 *
 * @property code 응답 코드
 * @property message 응답 메시지
 * @property result 결과(Result)
 * */
@Serializable
data class PasswordInfoResponse(
    override val code: String = "",
    override val message: String = "",
    val result: PasswordInfoModel = PasswordInfoModel(),
) : JalsaNoResponse
