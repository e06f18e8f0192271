/*
 * Serializable failure-only result that exposes an optional fail code and message through the
 * ResponseFailure contract.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class DefaultStockResult(
    override val failCode: String? = null,
    override val message: String? = null,
) : ResponseFailure
