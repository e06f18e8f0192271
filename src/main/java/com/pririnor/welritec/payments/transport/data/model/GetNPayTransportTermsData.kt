/*
 * Describes one terms entry; every property has a default, so fields absent from serialized input
 * still decode.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetNPayTransportTermsData(
    val termsCode: String = "",
    val termsTitle: String = "",
    val agreed: Boolean = false,
    val essential: Boolean = false,
    val url: String = ""
)
