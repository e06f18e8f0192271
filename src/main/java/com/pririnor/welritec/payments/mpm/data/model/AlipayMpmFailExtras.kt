/*
 * Carries failure extras for an MPM decode result and supplies nextUrl to ErrorDetail.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ErrorDetail

/**
 * The JSON key "detail" fills actionDetail; any absent key takes its default.
 */
@Serializable
public data class AlipayMpmFailExtras(
    override val nextUrl: String = "",
    @SerialName("detail")
    public val actionDetail: AlipayMpmFailExtrasDetail = AlipayMpmFailExtrasDetail(),
) : ErrorDetail
