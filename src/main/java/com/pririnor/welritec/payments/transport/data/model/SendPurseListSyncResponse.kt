/*
 * Carries a purse-list sync reply's request and response codes; a payload without a result decodes
 * to an all-empty SendPurseListSyncResult.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

@Serializable
data class SendPurseListSyncResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: SendPurseListSyncResult = SendPurseListSyncResult()
) : ResponseParser<SendPurseListSyncResult>
