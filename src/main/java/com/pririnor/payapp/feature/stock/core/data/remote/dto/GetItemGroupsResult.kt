/*
 * Serializable result that carries stock groups alongside the optional ResponseFailure fields.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

/**
 * Missing JSON fields take their defaults: null failure fields and an empty group list.
 */
@Serializable
internal data class GetItemGroupsResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: List<StockGroupDto> = emptyList(),
) : ResponseFailure
