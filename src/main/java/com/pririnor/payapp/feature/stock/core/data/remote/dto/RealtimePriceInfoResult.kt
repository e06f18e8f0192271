/*
 * Deserializable realtime price response: failCode and message fulfil ResponseFailure, data holds
 * the payload, and every field defaults to null.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class RealtimePriceInfoResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: RealtimePriceInfoDto? = null,
) : ResponseFailure
