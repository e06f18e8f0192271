/*
 * Holds a serializable notification-messages response, with the failCode and message overrides
 * required by ResponseFailure plus optional data, each null when absent.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class NotiMessagesResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: NotiMessagesData? = null,
) : ResponseFailure
