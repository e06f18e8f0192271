package com.pririnor.payapp.feature.pay.core.data.mst.model

import kotlinx.serialization.Serializable
import response.AdError

/**
 * If the body has no result, a default MstOtcResult is used; code and message must be present.
 */
@Serializable
data class MstOtcResponse(
    override val code: String,
    override val message: String,
    val result: MstOtcResult = MstOtcResult()
) : AdError
