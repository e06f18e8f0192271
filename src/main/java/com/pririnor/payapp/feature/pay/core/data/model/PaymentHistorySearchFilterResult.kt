/*
 * Serializable filter-search reply; every field has a default, so missing JSON keys decode as
 * empty values.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistorySearchFilterResult(
    val failCode: String = "",
    val message: String = "",
    val data: PaymentHistorySearchFilterModel = PaymentHistorySearchFilterModel()
)
