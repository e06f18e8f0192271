/*
 * Decodes a status code, message and pay-member status result; a missing result falls back to a
 * default PayMemberStatusModel.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PayMemberStatusResponse(
    override val code: String,
    override val message: String,
    val result: PayMemberStatusModel = PayMemberStatusModel()
) : JalsaNoResponse
