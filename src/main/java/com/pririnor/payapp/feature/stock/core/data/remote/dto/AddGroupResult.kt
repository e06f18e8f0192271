/*
 * Add-group payload that also carries ResponseFailure fields; every property has a default, so
 * missing JSON keys still deserialize.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class AddGroupResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: StockGroupDto = StockGroupDto.DEFAULT,
): ResponseFailure
