/*
 * Carries the outcome of a card deletion; every field has a default, so a payload that omits any
 * of them still decodes.
 */
package com.pririnor.welritec.payments.core.data.model

import app.payment.error.ErrorDetailProvider
import kotlinx.serialization.Serializable

/**
 * failExtras fulfils the ErrorDetailProvider interface.
 */
@Serializable
data class WelriTecPaymentsDeleteCardResult(
    val failCode: String = "",
    val message: String = "",
    override val failExtras: WelriTecPaymentsDeleteCardFailExtras = WelriTecPaymentsDeleteCardFailExtras(),
) : ErrorDetailProvider
