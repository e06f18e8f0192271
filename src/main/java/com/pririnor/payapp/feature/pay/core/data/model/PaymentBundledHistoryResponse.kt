package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.AdError

/**
 * A body without "result" still decodes, falling back to an empty PaymentBundledHistoryResult.
 */
@Serializable
public data class PaymentBundledHistoryResponse(
    override val code: String,
    override val message: String,
    val result: PaymentBundledHistoryResult = PaymentBundledHistoryResult(),
) : AdError
