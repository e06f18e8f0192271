/*
 * Result body carrying ResponseFailure's failCode and message plus the preview data, each
 * defaulting to null when missing from the payload.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class RankPreviewResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: RankPreviewDto? = null
) : ResponseFailure
