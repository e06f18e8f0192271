package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 위치기반서비스 이용약관 동의 API 응답 모델.
 */
@Serializable
data class PostMpmLocationBasedServiceAgreementResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    override val result: PostMpmLocationBasedServiceAgreementResult = PostMpmLocationBasedServiceAgreementResult()
) : PayResponse<PostMpmLocationBasedServiceAgreementResult>
