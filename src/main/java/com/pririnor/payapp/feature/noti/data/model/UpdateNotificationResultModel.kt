/*
 * Holds optional failure details for a notification update; fields missing from the reply decode
 * as null.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable
import response.ResponseFailure

@Serializable
data class UpdateNotificationResultModel(
  override val failCode: String? = null,
  override val message: String? = null,
) : ResponseFailure
