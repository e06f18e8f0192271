/*
 * Serializable request holding one session key, which must be present when decoding since it has
 * no default.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RightAwayPaymentSessionKeyRequest(
	val sessionKey: String
) {
	companion object
}
