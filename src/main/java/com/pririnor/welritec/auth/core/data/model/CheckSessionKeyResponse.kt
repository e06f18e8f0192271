package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

/**
 * 응답 - 세션키 검증
 */
@Serializable
data class CheckSessionKeyResponse(
    override val code: String,
    override val message: String,
    val result: UpdateSessionKeyModel = UpdateSessionKeyModel(),
) : JalsaNoResponse
