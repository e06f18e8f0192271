/*
 * Deserializable password-check reply whose result falls back to an empty model when the field is
 * absent.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

/**
 * 응답 - 비밀번호 검증 V2
 */
@Serializable
data class CheckPasswordV2Response(
    override val code: String,
    override val message: String,
    val result: CheckPasswordV2Model = CheckPasswordV2Model(),
) : JalsaNoResponse {
    /**
     * Both "00" and "10" count as success; any other code gives false.
     */
    override val success: Boolean
        get() = code == "00" || code == "10"
}
