package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.AdError

/**
 * Top-level code and message fulfil AdError; decoding fails when result is absent.
 */
@Serializable
data class NPayFamilyPaymentStateResponse(
    override val code: String,
    override val message: String,
    val result: NPayFamilyPaymentStateResult,
) : AdError
