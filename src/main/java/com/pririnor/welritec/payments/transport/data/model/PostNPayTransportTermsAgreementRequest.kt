/*
 * Serializable request body that carries the terms codes as a list of strings.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PostNPayTransportTermsAgreementRequest(
    val termsCodeList: List<String>
)
