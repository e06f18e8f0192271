/*
 * Serializable payload pairing an agreement flag, false unless set, with a partner string.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasPaymentAgreementBody(
    val agreed: Boolean = false,
    val partner: String = "",
)
