/*
 * BaseResponse envelope for notification messages; code, message and tid are required, and result
 * is null when absent.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class NotiMessagesResponseModel(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: NotiMessagesResultModel? = null
) : BaseResponse<NotiMessagesResultModel>
