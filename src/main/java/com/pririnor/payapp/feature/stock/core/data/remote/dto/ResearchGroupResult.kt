/*
 * Deserializable research group response: ResponseFailure's failCode and message plus an optional
 * ResearchDataDto, each defaulting to null when absent.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class ResearchGroupResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: ResearchDataDto? = null,
) : ResponseFailure
