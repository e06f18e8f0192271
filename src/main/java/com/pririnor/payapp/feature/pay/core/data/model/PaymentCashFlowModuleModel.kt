/*
 * Holds one payment cash flow module's identifiers, label, end URL, items, session info and trace
 * code as a serializable value.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx decoding accepts input that omits any of them.
 */
@Serializable
data class PaymentCashFlowModuleModel(
    val moduleId: String = "",
    val moduleType: String = "",
    val expanseLabel: String = "",
    val endUrl: String = "",
    val items: List<PaymentCashFlowModuleModelItem> = emptyList(),
    val sessionInfo: AsyncModuleSessionInfoModel = AsyncModuleSessionInfoModel(),
    val traceCode: String = "",
)
