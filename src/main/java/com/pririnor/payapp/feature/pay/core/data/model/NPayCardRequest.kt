/*
 * Serializable request payload pairing a cid with cardCorp and dcbCardCorp values; all three are
 * required, with no defaults.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayCardRequest(
    val cid: String,
    val cardCorp: String,
    val dcbCardCorp: String,
)
