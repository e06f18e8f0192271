/*
 * Serializable request body holding one public key string, empty by default.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PostNPayTransportUserInfoRequest (
    val publicKey: String = ""
)
