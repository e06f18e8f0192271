/*
 * Serializable PayResponse envelope typed to the member-info result; code, message and result have
 * no defaults, so decoding requires each key.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsPayMoneyMemberInfoResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsPayMoneyMemberInfoResult,
) : PayResponse<WelriTecPaymentsPayMoneyMemberInfoResult>
