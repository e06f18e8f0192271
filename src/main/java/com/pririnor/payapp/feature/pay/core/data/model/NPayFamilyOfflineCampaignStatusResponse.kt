/*
 * Serializable response envelope that joins the shared ApiResponse code and message with a nested
 * campaign status result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyOfflineCampaignStatusResponse(
    override val code: String,
    override val message: String,
    val result: NPayFamilyOfflineCampaignStatusResult,
) : ApiResponse
