package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.AdError

/**
 * All fields have defaults, so absent keys still decode; code and message implement AdError.
 */
@Serializable
internal data class PaymentHistorySearchFilterResponse(
    override val code: String = "",
    override val message: String = "",
    val tid: String = "",
    val result: PaymentHistorySearchFilterResult = PaymentHistorySearchFilterResult(),
) : AdError
