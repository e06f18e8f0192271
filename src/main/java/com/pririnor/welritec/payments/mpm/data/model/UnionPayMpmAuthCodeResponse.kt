/*
 * Serializable response envelope for the UnionPay MPM auth-code call; if the payload has no
 * result, an empty UnionPayMpmAuthCodeResult is used.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class UnionPayMpmAuthCodeResponse(
    override val code: String,
    override val message: String,
    override val result: UnionPayMpmAuthCodeResult = UnionPayMpmAuthCodeResult()
) : PayResponse<UnionPayMpmAuthCodeResult>
