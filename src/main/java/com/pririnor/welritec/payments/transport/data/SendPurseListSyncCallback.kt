/*
 * Wraps a purse-list sync reply as a SendPurseListSyncResponse and resumes the suspended caller
 * with it, decoding the message text through the shared defaultJson instance.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.SendPurseListSyncResponse
import com.pririnor.welritec.payments.transport.data.model.SendPurseListSyncResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

internal class SendPurseListSyncCallback(
    private val cont: CancellableContinuation<SendPurseListSyncResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String?
) : Function0<Unit> {

    override fun invoke() {
        // Decoding runs before resume, so a null message or JSON that does not match
        // SendPurseListSyncResult throws out of invoke, and cont is not resumed by this call.
        val response = SendPurseListSyncResponse(
            requestCode = requestCode,
            responseCode = responseCode,
            result = defaultJson.decodeFromString<SendPurseListSyncResult>(responseMessage!!)
        )
        cont.resume(response)
    }
}
