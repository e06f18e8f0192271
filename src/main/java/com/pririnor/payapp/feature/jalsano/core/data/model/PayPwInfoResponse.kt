/*
 * Decoding requires code and message, which override ResponseParser's; a missing result becomes an
 * all-default model.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class PayPwInfoResponse (
    override val code: String,
    override val message: String,
    val result: PayPwInfoModel = PayPwInfoModel()
) : ResponseParser
