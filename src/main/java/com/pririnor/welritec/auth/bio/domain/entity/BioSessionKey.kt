package com.pririnor.welritec.auth.bio.domain.entity

import kotlinx.serialization.Serializable

/**
 * 생체 인증 세션 키 DTO
 */
@Serializable
data class BioSessionKey(
    val sessionKey: String,
    val encodedPublicKey: String,
    val deviceTypeCode: String = "ANDROID",
)
