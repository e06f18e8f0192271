/*
 * Wraps an IPO response whose properties all default to null, so an empty object still decodes.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class IpoResult (
    override val failCode: String? = null,
    override val message: String? = null,

    val data: IpoDataDto? = null
): ResponseFailure
