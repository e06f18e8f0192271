/*
 * Serializable reply envelope whose result may be missing from the payload; it then decodes to
 * null through its default.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class NotiMessageResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: NotiMessagesResult? = null,
) : BaseResponse<NotiMessagesResult>
