/*
 * Serializable result that carries a single URL string.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetEzlTermsUrlResult(
    val url: String = ""
) {
    companion object { }
}
