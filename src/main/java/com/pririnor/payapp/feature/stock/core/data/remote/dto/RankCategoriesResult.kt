/*
 * Serializable payload holding the rank category list plus the optional failure details required
 * by ResponseFailure.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to their defaults, so an absent data field yields an empty list.
 */
@Serializable
data class RankCategoriesResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: List<RankCategoryDto> = emptyList(),
) : ResponseFailure
