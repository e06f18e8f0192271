package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.AdError

/**
 * The result field has no default, so decoding fails when the payload lacks it.
 */
@Serializable
data class NPayOverseasMerchantResponse(
    override val code: String,
    override val message: String,
    val result: NPayOverseasMerchantResult
) : AdError
