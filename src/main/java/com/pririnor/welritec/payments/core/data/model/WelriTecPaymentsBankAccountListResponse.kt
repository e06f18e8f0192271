/*
 * Models a bank account list reply, carrying code, message and a typed result under the
 * PayResponse contract.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * Since result has a default, kotlinx.serialization treats it as optional and builds a
 * default-constructed result when it is absent.
 */
@Serializable
data class WelriTecPaymentsBankAccountListResponse(

    override val code: String,

    override val message: String,

    override val result: WelriTecPaymentsBankAccountListResult = WelriTecPaymentsBankAccountListResult()

): PayResponse<WelriTecPaymentsBankAccountListResult>
