/*
 * Serializable response that carries required code, message and tid strings and a nullable result,
 * and exposes them through the BaseResponse interface.
 */
package com.pririnor.payapp.feature.noti.data.model

import com.pririnor.payapp.core.network.model.BFFResultWithoutDataModel
import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class DefaultResponseModel (
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: BFFResultWithoutDataModel?
) : BaseResponse<BFFResultWithoutDataModel?>
