/*
 * Decodes the config reply envelope and exposes it through BaseResponse with an optional
 * IdConfigResult.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
internal data class IdConfigResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: IdConfigResult?
) : BaseResponse<IdConfigResult> {

    /**
     * Needs code "00" and no failCode; a null result also passes.
     */
    fun isSuccess() = code == "00" && result?.failCode == null
}
