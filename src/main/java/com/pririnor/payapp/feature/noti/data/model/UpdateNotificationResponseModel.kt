/*
 * Wraps the reply to a notification update in the BaseResponse shape, with code, message and tid.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class UpdateNotificationResponseModel(
  override val code: String,
  override val message: String,
  override val tid: String,
  override val result: UpdateNotificationResultModel? = null,
) : BaseResponse<UpdateNotificationResultModel>
