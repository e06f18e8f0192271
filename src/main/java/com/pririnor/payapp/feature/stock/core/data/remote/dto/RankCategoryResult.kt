/*
 * Carries an optional RankCategoryDto with ResponseFailure's failure code and message; each
 * property defaults to null when its key is absent.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class RankCategoryResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: RankCategoryDto? = null,
) : ResponseFailure
