/*
 * Serializable response envelope that fills the PayResponse contract with a code, a message and an
 * agreement result.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class GetMpmLocationBasedServiceAgreementResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    override val result: GetMpmLocationBasedServiceAgreementResult = GetMpmLocationBasedServiceAgreementResult(),
) : PayResponse<GetMpmLocationBasedServiceAgreementResult>
