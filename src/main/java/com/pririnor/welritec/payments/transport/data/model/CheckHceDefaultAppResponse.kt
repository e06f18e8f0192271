/*
 * Serializable response model that carries a request code, a response code and a
 * CheckHceDefaultAppResult, with all three properties overriding members of ResponseParser.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

@Serializable
data class CheckHceDefaultAppResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: CheckHceDefaultAppResult
) : ResponseParser<CheckHceDefaultAppResult>
