package com.pririnor.payapp.common.app.notification.dashboard.data

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * A missing result or count reads as no unread notifications.
 */
@Serializable
class UnreadCountResponse(
    override val code: String,
    override val message: String,
    override val tid: String = "",
    val result: UnreadCountResult? = null,
) : ApiResponse

@Serializable
class UnreadCountResult(
    val count: Int = 0,
)
