/*
 * Carries an inner code and message beside the body, apart from the outer response's own pair;
 * decoding fails if any of the three is absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyPaymentStateResult(
    val code: String,
    val message: String,
    val body: NPayFamilyPaymentStateBody,
)
