/*
 * Serializable notices API response: code and message fulfil ApiResponse, and an absent result
 * decodes to an empty AppNoticesResult.
 */
package com.pririnor.payapp.common.app.engage.notice.data

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class AppNoticesResponse(
    override val code: String,
    override val message: String,
    val result: AppNoticesResult = AppNoticesResult(),
) : ApiResponse
