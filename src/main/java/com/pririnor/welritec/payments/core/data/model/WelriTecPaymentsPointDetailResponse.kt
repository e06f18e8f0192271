package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * A response with no "result" field decodes to an empty WelriTecPaymentsPointDetailResult instead of
 * failing.
 */
@Serializable
public data class WelriTecPaymentsPointDetailResponse(
    override public val code: String,
    override public val message: String,
    override public val result: WelriTecPaymentsPointDetailResult = WelriTecPaymentsPointDetailResult(),
) : PayResponse<WelriTecPaymentsPointDetailResult> {
  public companion object {}
}
