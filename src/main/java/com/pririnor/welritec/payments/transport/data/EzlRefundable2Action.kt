/*
 * Turns a successful reply into a zero-argument callback: invoking it decodes responseMessage as
 * JSON and resumes the waiting coroutine with a GetEzlRefundable2Response holding both codes and
 * the decoded result.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundable2Response
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundable2Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

private class EzlRefundable2Action(
	private val cont: CancellableContinuation<GetEzlRefundable2Response>,
	private val requestCode: Int,
	private val responseCode: Int,
	private val responseMessage: String,
): () -> Unit {
	override fun invoke() {
		resume()
	}

	/**
	 * Malformed JSON makes decodeFromString throw here, out of invoke, leaving cont unresumed.
	 */
	private fun resume() {
		// Parse the JSON payload into the strongly typed model
		val batchObj: GetEzlRefundable2Result = defaultJson.decodeFromString(responseMessage)

		// Construct response entity
		val entity = GetEzlRefundable2Response(
			requestCode,
			responseCode,
			batchObj
		)

		// A second invocation would resume cont again, which throws IllegalStateException.
		cont.resume(entity)
	}
}
