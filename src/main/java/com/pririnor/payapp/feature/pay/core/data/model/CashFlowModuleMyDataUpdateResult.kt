/*
 * Serializable holder of two string identifiers, each taking its default when absent from input.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CashFlowModuleMyDataUpdateResult(
    val reqId: String = "",
    val updateId: String = ""
)
