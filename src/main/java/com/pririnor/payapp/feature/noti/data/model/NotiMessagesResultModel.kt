/*
 * Decodes a messages response: failCode and message satisfy ResponseFailure, data carries the
 * payload, and every absent key decodes as null.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable
import response.ResponseFailure

@Serializable
data class NotiMessagesResultModel(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: NotiMessagesDataModel? = null,
) : ResponseFailure
