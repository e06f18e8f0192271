package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

/**
 * A missing result field decodes to an empty VelsaTroRequestDeletedDummyResult instead of failing.
 */
@Serializable
data class VelsaTroRequestDeletedResponse(
    override val code: String,
    override val message: String,
    override val result: VelsaTroRequestDeletedDummyResult = VelsaTroRequestDeletedDummyResult(),
) : ApiResponse<VelsaTroRequestDeletedDummyResult>
