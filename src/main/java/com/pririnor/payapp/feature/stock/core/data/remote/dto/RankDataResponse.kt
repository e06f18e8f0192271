/*
 * Wraps a RankDataResult in the BaseResponse envelope of code, message and tid.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

/**
 * Code, message and tid are non-null with no defaults, while result may be null.
 */
@Serializable
data class RankDataResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: RankDataResult?
): BaseResponse<RankDataResult>
