/*
 * Typed reply to a phone-number check, fitting the shared PayResponse contract.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * A missing result field decodes to an all-default result instead of failing.
 */
@Serializable
data class WelriTecPaymentsCheckPhoneNumberResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsCheckPhoneNumberResult = WelriTecPaymentsCheckPhoneNumberResult()
) : PayResponse<WelriTecPaymentsCheckPhoneNumberResult>
