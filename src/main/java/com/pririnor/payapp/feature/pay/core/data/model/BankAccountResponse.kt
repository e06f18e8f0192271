/*
 * Serializable API response model whose code and message come from the ApiResponse interface,
 * alongside a bank account list result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import kotlinx.serialization.Serializable

/**
 * Code and message have no defaults, so both must be present when decoding; a missing result falls
 * back to a default-constructed one.
 */
@Serializable
data class BankAccountResponse(
    override val code: String,
    override val message: String,
    val result: WelriTecPaymentsBankAccountListResult = WelriTecPaymentsBankAccountListResult()
) : ApiResponse
