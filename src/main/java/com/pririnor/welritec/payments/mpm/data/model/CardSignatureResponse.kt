/*
 * Serializable card-signature response that fills the PayResponse contract; if the payload omits
 * result, an empty CardSignatureResult is used.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class CardSignatureResponse(
    override val code: String,
    override val message: String,
    override val result: CardSignatureResult = CardSignatureResult(),
) : PayResponse<CardSignatureResult>
