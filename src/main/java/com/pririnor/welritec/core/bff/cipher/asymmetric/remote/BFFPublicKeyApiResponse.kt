package com.pririnor.welritec.core.bff.cipher.asymmetric.remote

import kotlinx.serialization.Serializable

/**
 * BFF 공개키 조회 응답 봉투(envelope).
 */
@Serializable
data class BFFPublicKeyApiResponse(
    val code: String,
    val message: String,
    val tid: String,
    val result: BFFPublicKeyApiResult?,
)
