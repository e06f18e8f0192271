package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.AdError

/**
 * Carries only code and message; both lack defaults, so decoding fails when either key is absent.
 */
@Serializable
public data class PayRightAwayPaymentResponse(
    override val code: String,
    override val message: String
) : AdError
