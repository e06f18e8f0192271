/*
 * Decodes an Alipay MPM identify reply into a PayResponse holding code, message and an
 * AlipayMpmIdentifyResult.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * If the JSON has no result field, decoding uses an empty AlipayMpmIdentifyResult instead of
 * failing.
 */
@Serializable
internal data class AlipayMpmIdentifyResponse(
    override val code: String,
    override val message: String,
    override val result: AlipayMpmIdentifyResult = AlipayMpmIdentifyResult()
) : PayResponse<AlipayMpmIdentifyResult>
