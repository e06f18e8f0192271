/*
 * Serializable request body holding one required mstTxId, sent under that same JSON key.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayMstPaymentStateRequest(
    val mstTxId: String,
)
