/*
 * Serializable BaseResponse envelope with code, message and tid, whose result is typed as
 * BFFResultWithoutDataModel.
 */
package com.pririnor.payapp.feature.noti.data.model

import com.pririnor.payapp.core.network.model.BFFResultWithoutDataModel
import kotlinx.serialization.Serializable
import response.BaseResponse

/**
 * The result is nullable, so a decoded response may carry none.
 */
@Serializable
data class TokenConfigCompletableResponseModel(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: BFFResultWithoutDataModel?
) : BaseResponse<BFFResultWithoutDataModel>
