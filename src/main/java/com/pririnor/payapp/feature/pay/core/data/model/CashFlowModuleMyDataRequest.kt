/*
 * Serializable request body holding one required Boolean flag.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CashFlowModuleMyDataRequest(
    val updatesTransactionHistory: Boolean
)
