/*
 * A kotlinx.serialization PayResponse model whose result falls back to a default-constructed
 * AlipayMpmAuthCodeResult when the field is missing.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class AliPayMpmAuthCodeResponse(
    override val code: String,
    override val message: String,
    override val result: AlipayMpmAuthCodeResult = AlipayMpmAuthCodeResult(),
) : PayResponse<AlipayMpmAuthCodeResult>
