/*
 * Ranking payload with optional failure fields; every property defaults to null, so absent JSON
 * keys still decode.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class RankDataResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: RankDataDto? = null
): ResponseFailure
