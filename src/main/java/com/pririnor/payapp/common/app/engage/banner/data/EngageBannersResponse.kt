/*
 * Serializable API reply that fills ApiResponse's code and message and adds the banner result
 * payload.
 */
package com.pririnor.payapp.common.app.engage.banner.data

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class EngageBannersResponse(
    override val code: String,
    override val message: String,
    val result: EngageBannersResult,
) : ApiResponse
